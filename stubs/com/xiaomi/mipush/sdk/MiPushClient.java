// Stand-in for Xiaomi's push SDK entry point com.xiaomi.mipush.sdk.MiPushClient, which is not
// served here. Plain: only the members the app calls, doing nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
  public static void registerPush(Context context, String appId, String appKey) {}

  public static void unregisterPush(Context context) {}

  public static void enablePush(Context context) {}

  public static void disablePush(Context context) {}
}
