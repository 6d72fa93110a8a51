// Stand-in for Xiaomi's push SDK command result class com.xiaomi.mipush.sdk.MiPushCommandMessage,
// which is not served here. The app only passes it on: no members.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
