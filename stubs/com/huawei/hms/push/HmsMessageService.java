// Stand-in for Huawei's push SDK service com.huawei.hms.push.HmsMessageService, which is not served
// here. Plain: a service with the callback the app overrides, doing nothing.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public void onNewToken(String token, Bundle bundle) {}
}
