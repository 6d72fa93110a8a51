/*
 * Creates a RepConfig around the ApiService that a provider supplies, building a new repository on
 * every get call. newInstance takes the service directly.
 */
package com.dortabex.sleep.repository;

import com.dortabex.sleep.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepConfig_Factory implements Factory<RepConfig> {
  private final Provider<ApiService> apiServiceProvider;

  public RepConfig_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RepConfig get() {
    // The service is fetched at get time, so the network client is not needed until a RepConfig is
    // requested.
    return newInstance(apiServiceProvider.get());
  }

  public static RepConfig_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RepConfig_Factory(apiServiceProvider);
  }

  public static RepConfig newInstance(ApiService apiService) {
    return new RepConfig(apiService);
  }
}
