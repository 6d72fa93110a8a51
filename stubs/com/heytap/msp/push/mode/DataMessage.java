// Stand-in for OPPO's push SDK message class com.heytap.msp.push.mode.DataMessage, which is not served
// here. The app only passes it on: no members.
package com.heytap.msp.push.mode;

public class DataMessage {
}
