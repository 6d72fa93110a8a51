/*
 * Produces ViewModelSettings objects from an Application. The injected provider is kept, and each
 * get() resolves the Application and passes it to newInstance, which calls the ViewModelSettings
 * constructor.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelSettings_Factory implements Factory<ViewModelSettings> {
  private final Provider<Application> applicationProvider;

  public ViewModelSettings_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewModelSettings get() {
    // The Application is fetched from the provider on every call, and each call returns a new
    // ViewModelSettings.
    return newInstance(applicationProvider.get());
  }

  public static ViewModelSettings_Factory create(Provider<Application> applicationProvider) {
    return new ViewModelSettings_Factory(applicationProvider);
  }

  public static ViewModelSettings newInstance(Application application) {
    return new ViewModelSettings(application);
  }
}
