// Stand-in for Huawei's push SDK com.huawei.hms.push.HmsMessaging, which is not served here. Plain:
// only the members the app calls; the auto-init flag reads back what was set, as in the SDK.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
  private static final HmsMessaging instance = new HmsMessaging();
  private boolean autoInitEnabled;

  public static HmsMessaging getInstance(Context context) {
    return instance;
  }

  /**
   * Returns nothing here; in HMS it returns a Task.
   */
  public void turnOnPush() {}

  public void turnOffPush() {}

  public boolean isAutoInitEnabled() {
    return autoInitEnabled;
  }

  public void setAutoInitEnabled(boolean enable) {
    autoInitEnabled = enable;
  }
}
