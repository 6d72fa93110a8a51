/*
 * Creates a RepSleep around the AppDatabase that a provider supplies, building a new repository on
 * every get call. newInstance takes the database directly.
 */
package com.dortabex.sleep.repository;

import com.dortabex.sleep.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepSleep_Factory implements Factory<RepSleep> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RepSleep_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RepSleep get() {
    // The provider is asked for the database only when get runs, so building this factory does not
    // need the database yet.
    return newInstance(appDatabaseProvider.get());
  }

  public static RepSleep_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new RepSleep_Factory(appDatabaseProvider);
  }

  public static RepSleep newInstance(AppDatabase appDatabase) {
    return new RepSleep(appDatabase);
  }
}
