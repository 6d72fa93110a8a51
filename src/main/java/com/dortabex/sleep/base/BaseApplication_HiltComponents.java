/*
 * Declares the Hilt component tree as nested Dagger types. SingletonC is the root. Each builder
 * module lists one subcomponent and binds that subcomponent's Builder to a Hilt builder interface,
 * and installing the module in a parent makes the child a subcomponent of it. The installs form
 * the chain SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC, with ServiceC
 * under SingletonC, ViewModelC under ActivityRetainedC and ViewC under ActivityC. Components reach
 * app classes by extending their _GeneratedInjector interfaces, whose methods Dagger fills in.
 */
package com.dortabex.sleep.base;

import com.dortabex.sleep.activity.ActivityAchievement_GeneratedInjector;
import com.dortabex.sleep.activity.ActivityConcentration_GeneratedInjector;
import com.dortabex.sleep.activity.ActivityNap_GeneratedInjector;
import com.dortabex.sleep.activity.ActivitySleep_GeneratedInjector;
import com.dortabex.sleep.activity.CatListActivity_GeneratedInjector;
import com.dortabex.sleep.activity.GuideActivity_GeneratedInjector;
import com.dortabex.sleep.activity.LauncherActivity_GeneratedInjector;
import com.dortabex.sleep.activity.MusicActivity_GeneratedInjector;
import com.dortabex.sleep.activity.NavigationActivity_GeneratedInjector;
import com.dortabex.sleep.di.ApiModule;
import com.dortabex.sleep.di.EventModule;
import com.dortabex.sleep.di.RoomModule;
import com.dortabex.sleep.fragment.FragmentAnalysis_GeneratedInjector;
import com.dortabex.sleep.fragment.FragmentMusicList_GeneratedInjector;
import com.dortabex.sleep.fragment.FragmentMusic_GeneratedInjector;
import com.dortabex.sleep.fragment.FragmentSetting_GeneratedInjector;
import com.dortabex.sleep.fragment.FragmentSnoring_GeneratedInjector;
import com.dortabex.sleep.viewModel.VMConcentration_HiltModules;
import com.dortabex.sleep.viewModel.VMNap_HiltModules;
import com.dortabex.sleep.viewModel.VMNavigation_HiltModules;
import com.dortabex.sleep.viewModel.VMSleep_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelAchievementList_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelCatList_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelDataStatistics_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelGuideSetting_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelGuide_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelMusic_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelProjectConfig_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelSettings_HiltModules;
import com.dortabex.sleep.viewModel.ViewModelSnoring_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BaseApplication_HiltComponents {
  /**
   * A private constructor stops instances from being made; the class only serves as a namespace
   * for the nested types.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * Naming ServiceC in subcomponents makes it a child of whichever component installs this module,
   * and SingletonC installs it.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is a child of the root and inherits the bindings
   * from ApiModule, EventModule and RoomModule.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built from a retained component and
   * inherits its bindings, rather than hanging off the root directly.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC and cannot see
   * bindings that only ActivityC or its modules provide.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of an activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC inherits activity-level bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, the deepest level of the chain, so ViewWithFragmentC sees fragment,
   * activity, retained and root bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Lists no modules and extends no injector interfaces, so ServiceC can only offer what
   * SingletonC already binds.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          VMConcentration_HiltModules.KeyModule.class,
          VMNap_HiltModules.KeyModule.class,
          VMNavigation_HiltModules.KeyModule.class,
          VMSleep_HiltModules.KeyModule.class,
          ViewModelAchievementList_HiltModules.KeyModule.class,
          ViewModelCatList_HiltModules.KeyModule.class,
          ViewModelDataStatistics_HiltModules.KeyModule.class,
          ViewModelGuideSetting_HiltModules.KeyModule.class,
          ViewModelGuide_HiltModules.KeyModule.class,
          ViewModelMusic_HiltModules.KeyModule.class,
          ViewModelProjectConfig_HiltModules.KeyModule.class,
          ViewModelSettings_HiltModules.KeyModule.class,
          ViewModelSnoring_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Extends the injectors for nine activity classes, so one ActivityC type serves all of them. An
   * activity missing from this list has no method here and cannot be injected through this
   * component. The adapters those activities receive, such as AdapterGuidePage, which needs a
   * FragmentActivity, are resolved from this component and its ancestors.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityAchievement_GeneratedInjector, ActivityConcentration_GeneratedInjector, ActivityNap_GeneratedInjector, ActivitySleep_GeneratedInjector, CatListActivity_GeneratedInjector, GuideActivity_GeneratedInjector, LauncherActivity_GeneratedInjector, MusicActivity_GeneratedInjector, NavigationActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule side for the same thirteen view models as the KeyModule list in
   * ActivityRetainedC, plus the view model factory module. No builder module is installed here, so
   * ViewModelC has no child components.
   */
  @Subcomponent(
      modules = {
          VMConcentration_HiltModules.BindsModule.class,
          VMNap_HiltModules.BindsModule.class,
          VMNavigation_HiltModules.BindsModule.class,
          VMSleep_HiltModules.BindsModule.class,
          ViewModelAchievementList_HiltModules.BindsModule.class,
          ViewModelCatList_HiltModules.BindsModule.class,
          ViewModelDataStatistics_HiltModules.BindsModule.class,
          ViewModelGuideSetting_HiltModules.BindsModule.class,
          ViewModelGuide_HiltModules.BindsModule.class,
          ViewModelMusic_HiltModules.BindsModule.class,
          ViewModelProjectConfig_HiltModules.BindsModule.class,
          ViewModelSettings_HiltModules.BindsModule.class,
          ViewModelSnoring_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * With no modules and no injectors, ViewC only inherits bindings from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Extends the injectors for five fragment classes and installs the builder module that makes
   * ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentAnalysis_GeneratedInjector, FragmentMusicList_GeneratedInjector, FragmentMusic_GeneratedInjector, FragmentSetting_GeneratedInjector, FragmentSnoring_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf of the fragment branch, with no modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          EventModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
