// Stand-in for OPPO's push SDK callback com.heytap.msp.push.callback.ICallBackResultService, which is
// not served here. The members the app implements.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
  void onRegister(int responseCode, String registerID);

  void onUnRegister(int responseCode);

  void onSetPushTime(int responseCode, String pushTime);

  void onGetPushStatus(int responseCode, int status);

  void onGetNotificationStatus(int responseCode, int status);
}
