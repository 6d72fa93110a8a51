// Stand-in for vivo's push SDK com.vivo.push.PushClient, which is not served here. Plain: only the
// members the app calls, doing nothing (the listeners are never called).
package com.vivo.push;

import android.content.Context;

public class PushClient {
  public static PushClient getInstance(Context context) {
    return new PushClient();
  }

  public void initialize() {}

  public void turnOnPush(IPushActionListener listener) {}

  public void turnOffPush(IPushActionListener listener) {}
}
