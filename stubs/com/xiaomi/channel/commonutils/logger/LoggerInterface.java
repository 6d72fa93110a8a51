// Stand-in for Xiaomi's push SDK com.xiaomi.channel.commonutils.logger.LoggerInterface (the log sink
// the app hands the SDK), which is not served here. The members the app implements.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
  void setTag(String tag);

  void log(String content);

  void log(String content, Throwable t);
}
