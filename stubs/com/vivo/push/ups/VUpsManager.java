// Stand-in for vivo's push SDK com.vivo.push.ups.VUpsManager, which is not served here. Plain: only
// the members the app calls, doing nothing (the callbacks are never called).
package com.vivo.push.ups;

import android.content.Context;

public class VUpsManager {
  public static VUpsManager getInstance() {
    return new VUpsManager();
  }

  public void turnOnPush(Context context, UPSTurnCallback callback) {}

  public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {}
}
