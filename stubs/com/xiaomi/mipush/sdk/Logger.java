// Stand-in for Xiaomi's push SDK com.xiaomi.mipush.sdk.Logger, which is not served here. Plain: only
// the member the app calls, doing nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
  public static void setLogger(Context context, LoggerInterface logger) {}
}
