/*
 * Builds ViewModelGuideSetting objects from an Application. create wraps the injected Provider,
 * and each get() asks the provider for the Application and passes it to newInstance, which
 * constructs a new ViewModelGuideSetting.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelGuideSetting_Factory implements Factory<ViewModelGuideSetting> {
  private final Provider<Application> applicationProvider;

  public ViewModelGuideSetting_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewModelGuideSetting get() {
    // The provider is queried on every call, not at construction, so each get() yields a separate
    // ViewModel instance.
    return newInstance(applicationProvider.get());
  }

  public static ViewModelGuideSetting_Factory create(Provider<Application> applicationProvider) {
    return new ViewModelGuideSetting_Factory(applicationProvider);
  }

  public static ViewModelGuideSetting newInstance(Application application) {
    return new ViewModelGuideSetting(application);
  }
}
