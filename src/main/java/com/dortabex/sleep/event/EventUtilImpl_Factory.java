/*
 * Builds a new EventUtilImpl on every get call. The factory holds no state, so create returns one
 * shared factory, held in a holder class that is loaded on first use.
 */
package com.dortabex.sleep.event;

import dagger.internal.Factory;

public final class EventUtilImpl_Factory implements Factory<EventUtilImpl> {
  @Override
  public EventUtilImpl get() {
    return newInstance();
  }

  public static EventUtilImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventUtilImpl newInstance() {
    return new EventUtilImpl();
  }

  private static final class InstanceHolder {
    private static final EventUtilImpl_Factory INSTANCE = new EventUtilImpl_Factory();
  }
}
