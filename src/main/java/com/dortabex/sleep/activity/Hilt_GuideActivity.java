/*
 * Injects GuideActivity's members through an activity component obtained from an
 * ActivityComponentManager created on first demand. The constructor registers a context-available
 * listener, and AndroidX fires such listeners inside ComponentActivity.onCreate. So the subclass
 * can rely on injected fields right after super.onCreate, and generatedComponent and inject share
 * one manager.
 */
package com.dortabex.sleep.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dortabex.sleep.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written in the form Hilt generates for an @AndroidEntryPoint activity: injects GuideActivity once its
 * context is available and hands its Hilt ViewModels the Hilt factory.
 */
public abstract class Hilt_GuideActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked read outside the lock never sees a partly initialized manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_GuideActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer test skips the lock once the manager is set. The inner test keeps two racing
    // threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before calling the injector, so repeat calls do nothing.
      injected = true;
      ((GuideActivity_GeneratedInjector) this.generatedComponent()).injectGuideActivity(UnsafeCasts.<GuideActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models obtain their dependencies through this factory, and other classes use the
    // wrapped default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
