// Stand-in for Xiaomi's push SDK message class com.xiaomi.mipush.sdk.MiPushMessage, which is not
// served here. The app only passes it on: no members.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
