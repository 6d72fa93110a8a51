// Stand-in for OPPO's push SDK com.heytap.msp.push.HeytapPushManager, which is not served here.
// Plain: only the members the app calls, doing nothing.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
  public static void init(Context context, boolean needLog) {}

  /**
   * The callback is never called here, whereas the SDK reports the result through onRegister.
   */
  public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBack) {}

  public static void unRegister() {}
}
