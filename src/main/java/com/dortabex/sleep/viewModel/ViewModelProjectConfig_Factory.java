/*
 * Assembles ViewModelProjectConfig from two injected dependencies, an Application and a RepConfig.
 * create stores both providers, and each get() resolves them, Application first and RepConfig
 * second, then passes them to newInstance in the same order the ViewModelProjectConfig constructor
 * takes them.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import com.dortabex.sleep.repository.RepConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelProjectConfig_Factory implements Factory<ViewModelProjectConfig> {
  private final Provider<Application> applicationProvider;

  private final Provider<RepConfig> repConfigProvider;

  public ViewModelProjectConfig_Factory(Provider<Application> applicationProvider,
      Provider<RepConfig> repConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.repConfigProvider = repConfigProvider;
  }

  @Override
  public ViewModelProjectConfig get() {
    // Both providers are queried on every call, so each get() builds a new ViewModel from freshly
    // resolved dependencies.
    return newInstance(applicationProvider.get(), repConfigProvider.get());
  }

  public static ViewModelProjectConfig_Factory create(Provider<Application> applicationProvider,
      Provider<RepConfig> repConfigProvider) {
    return new ViewModelProjectConfig_Factory(applicationProvider, repConfigProvider);
  }

  /**
   * The argument order must follow the constructor's parameter order: Application first, then
   * RepConfig.
   */
  public static ViewModelProjectConfig newInstance(Application application, RepConfig repConfig) {
    return new ViewModelProjectConfig(application, repConfig);
  }
}
