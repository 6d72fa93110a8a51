/*
 * Declares the one method through which SingletonC injects a BaseApplication.
 */
package com.dortabex.sleep.base;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
