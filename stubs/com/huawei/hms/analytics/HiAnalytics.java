// Stand-in for Huawei's HMS Analytics entry point com.huawei.hms.analytics.HiAnalytics, which is not
// served here. Plain: hands out an instance that does nothing.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
  public static HiAnalyticsInstance getInstance(Context context) {
    return new HiAnalyticsInstance();
  }
}
