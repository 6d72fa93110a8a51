/*
 * Supplies AppDatabase to Dagger: get pulls the Application from its provider and passes it to
 * RoomModule's provideAppDatabase through the static helper. Callers can also use the static
 * helper directly with any module instance and Application.
 */
package com.dortabex.sleep.di;

import android.app.Application;

import com.dortabex.sleep.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the AppDatabase binding; the component keeps the one instance (@Singleton).
 */
public final class RoomModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Application> applicationProvider;

  public RoomModule_ProvideAppDatabaseFactory(RoomModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application provider is asked again on every call and the module method runs each time;
    // nothing is cached in this factory.
    return provideAppDatabase(module, applicationProvider.get());
  }

  public static RoomModule_ProvideAppDatabaseFactory create(RoomModule module,
      Provider<Application> applicationProvider) {
    return new RoomModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideAppDatabase(RoomModule instance, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null database never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(application));
  }
}
