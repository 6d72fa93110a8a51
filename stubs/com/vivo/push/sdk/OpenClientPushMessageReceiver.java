// Stand-in for vivo's push SDK receiver com.vivo.push.sdk.OpenClientPushMessageReceiver, which is not
// served here. Plain: a receiver doing nothing.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {}
}
