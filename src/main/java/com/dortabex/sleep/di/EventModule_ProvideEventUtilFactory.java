/*
 * Supplies EventUtil to Dagger. Each get call goes through EventModule.provideEventUtil again.
 * create wraps a given module, and the static provideEventUtil works without a factory instance.
 */
package com.dortabex.sleep.di;

import com.dortabex.sleep.event.EventUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventModule_ProvideEventUtilFactory implements Factory<EventUtil> {
  private final EventModule module;

  public EventModule_ProvideEventUtilFactory(EventModule module) {
    this.module = module;
  }

  @Override
  public EventUtil get() {
    return provideEventUtil(module);
  }

  public static EventModule_ProvideEventUtilFactory create(EventModule module) {
    return new EventModule_ProvideEventUtilFactory(module);
  }

  public static EventUtil provideEventUtil(EventModule instance) {
    // Dagger's Preconditions rejects a null result from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideEventUtil());
  }
}
