// Stand-in for Huawei's HMS Analytics com.huawei.hms.analytics.HiAnalyticsInstance, which is not served
// here. Plain: only the members the app calls, doing nothing (the SDK gives no way to read events back).
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {
  public void onEvent(String eventId, Bundle params) {}

  public void setAnalyticsEnabled(boolean enabled) {}
}
