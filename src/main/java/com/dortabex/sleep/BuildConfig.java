package com.dortabex.sleep;

/**
 * The build's constants, as the Android build would generate them for the tencent channel.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dortabex.sleep";
  public static final String FLAVOR = "tencent";
}
