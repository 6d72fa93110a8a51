/*
 * Supplies the network ApiService to Dagger. Each get call asks ApiModule.provideRetrofitService
 * for it again, since nothing is cached here. The static provideRetrofitService lets a caller skip
 * the factory object.
 */
package com.dortabex.sleep.di;

import com.dortabex.sleep.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRetrofitServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideRetrofitService(module);
  }

  public static ApiModule_ProvideRetrofitServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideRetrofitServiceFactory(module);
  }

  public static ApiService provideRetrofitService(ApiModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService());
  }
}
