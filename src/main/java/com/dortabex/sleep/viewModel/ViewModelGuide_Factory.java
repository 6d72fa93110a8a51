/*
 * Constructs ViewModelGuide objects. The factory keeps the injected Application provider, and each
 * get() resolves the Application and hands it to newInstance, which calls the ViewModelGuide
 * constructor directly.
 */
package com.dortabex.sleep.viewModel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelGuide_Factory implements Factory<ViewModelGuide> {
  private final Provider<Application> applicationProvider;

  public ViewModelGuide_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ViewModelGuide get() {
    // The provider is asked for the Application on every call, and a new ViewModelGuide is built
    // each time.
    return newInstance(applicationProvider.get());
  }

  public static ViewModelGuide_Factory create(Provider<Application> applicationProvider) {
    return new ViewModelGuide_Factory(applicationProvider);
  }

  public static ViewModelGuide newInstance(Application application) {
    return new ViewModelGuide(application);
  }
}
