/*
 * Builds ViewModelSnoring objects from an Application. The factory keeps the injected provider,
 * and each get() resolves the Application and passes it to newInstance, which constructs a new
 * ViewModelSnoring.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelSnoring_Factory implements Factory<ViewModelSnoring> {
  private final Provider<Application> applicationProvider;

  public ViewModelSnoring_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewModelSnoring get() {
    // The provider is consulted on every call, so each get() produces a separate ViewModelSnoring.
    return newInstance(applicationProvider.get());
  }

  public static ViewModelSnoring_Factory create(Provider<Application> applicationProvider) {
    return new ViewModelSnoring_Factory(applicationProvider);
  }

  public static ViewModelSnoring newInstance(Application application) {
    return new ViewModelSnoring(application);
  }
}
