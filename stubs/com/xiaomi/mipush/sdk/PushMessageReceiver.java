// Stand-in for Xiaomi's push SDK com.xiaomi.mipush.sdk.PushMessageReceiver, which is not served here.
// Plain: a receiver with the callbacks the app overrides, doing nothing.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {}

  public void onReceivePassThroughMessage(Context context, MiPushMessage message) {}

  public void onNotificationMessageClicked(Context context, MiPushMessage message) {}

  public void onNotificationMessageArrived(Context context, MiPushMessage message) {}

  public void onCommandResult(Context context, MiPushCommandMessage message) {}

  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {}
}
