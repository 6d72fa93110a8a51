/*
 * Creates a RepAchievementList around the AppDatabase that a provider supplies. Each get call
 * makes one provider lookup and one new repository. newInstance skips the provider when a database
 * is already at hand.
 */
package com.dortabex.sleep.repository;

import com.dortabex.sleep.room.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepAchievementList_Factory implements Factory<RepAchievementList> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public RepAchievementList_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RepAchievementList get() {
    // The database is fetched only when get runs, so building this factory does not need the
    // database to exist yet.
    return newInstance(appDatabaseProvider.get());
  }

  public static RepAchievementList_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new RepAchievementList_Factory(appDatabaseProvider);
  }

  public static RepAchievementList newInstance(AppDatabase appDatabase) {
    return new RepAchievementList(appDatabase);
  }
}
