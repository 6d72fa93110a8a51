/*
 * Creates a RepCatList around the AppDatabase that a provider supplies, building a new repository
 * on every get call. newInstance takes the database directly.
 */
package com.dortabex.sleep.repository;

import com.dortabex.sleep.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepCatList_Factory implements Factory<RepCatList> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RepCatList_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RepCatList get() {
    // The provider is asked for the database only when get runs, not when the factory is created.
    return newInstance(appDatabaseProvider.get());
  }

  public static RepCatList_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new RepCatList_Factory(appDatabaseProvider);
  }

  public static RepCatList newInstance(AppDatabase appDatabase) {
    return new RepCatList(appDatabase);
  }
}
