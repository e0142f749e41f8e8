/*
 * Declares the Dagger component tree that Hilt runs on, with SingletonC as the root; SingletonC
 * also implements AppComponent, the type BaseApplication casts its component to. Each child
 * component is attached by a small module whose @Binds method maps the child's Builder to a Hilt
 * builder interface. The parent then exposes that builder through an entry-point interface it
 * implements, and Hilt's component managers use it to create the child. Screens reach their
 * dependencies through the injector and entry-point interfaces the components implement. Each
 * component's scope annotation ties scoped objects to that component instance's lifetime.
 */
package com.ralretia.vn.b1_project;

/**
 * Only a holder: the private constructor blocks instances, and its other members are the nested
 * component and module types.
 */
public final class HiltComponents {
  private HiltComponents() {
  }

  /**
   * The app's screen modules here pair one-to-one, in the same order, with the screen modules
   * listed for ActivityRetainedC. Adding or removing a screen means editing both lists.
   */
  @dagger.Subcomponent(modules =  {
      com.ralretia.vn.b1_project.ui.home.apps.AppsViewModelHiltModules.BindsModule.class,
      com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModelModule.ConnectionPromptViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvHiltModule.ControllerFireTvBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGHiltModule.ControllerLGBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicViewModelModule.ControllerPanasonicViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModelModule.ControllerRokuViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModelModule.ControllerSamsungViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.faq.FAQViewModelModule.FAQViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModelHiltModules.BindsModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      com.ralretia.vn.b1_project.ui.home.HomeViewModelHiltModules.BindsModule.class,
      com.ralretia.vn.b1_project.ui.iap.IapViewModelModule.IapViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.language.LanguageViewModelModule.LanguageViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModelModule.OnboardingViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.RemoteHiltModule.RemoteBindsModule.class,
      com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.setting.SettingViewModelHiltModule.SettingViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.splash.SplashViewModelHiltModule.SplashViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModelModule.TouchPadViewModelBindingModule.class
  })
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC
      implements
      dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // It declares no methods of its own, so everything callers use comes from
    // ViewModelComponentBuilder; Dagger generates the implementation, and ViewModelCModule binds
    // it to that Hilt type.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  /**
   * With no modules of its own, it adds only the ServiceScoped scope. The module bindings it can
   * see come from SingletonC, its parent through ServiceCModule.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC
      implements
      dagger.hilt.android.components.ServiceComponent,
      dagger.hilt.internal.GeneratedComponent {
    /**
     * ServiceCModule binds this builder to ServiceComponentBuilder. SingletonC hands it out
     * through ServiceComponentBuilderEntryPoint, which is how a ServiceC gets created.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  /**
   * Root of the tree. It installs ActivityRetainedCModule and ServiceCModule, so
   * ActivityRetainedC and ServiceC are created from here. It also carries
   * ApplicationContextModule, so a context has to be supplied when it is built.
   */
  @javax.inject.Singleton
  @dagger.Component(modules =  {
      dagger.hilt.android.internal.modules.ApplicationContextModule.class,
      dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      com.ralretia.vn.resource_di.di.NetworkModule.class,
      com.ralretia.vn.resource_di.di.RepositoryModule.class,
      ActivityRetainedCModule.class,
      ServiceCModule.class
  })
  public abstract static class SingletonC
      implements
      AppComponent,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      dagger.hilt.internal.GeneratedComponent {
  }

  /**
   * Installed by FragmentC, which makes ViewWithFragmentC its child.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewWithFragmentCModule {
    /**
     * Any request for ViewWithFragmentComponentBuilder is met with Dagger's generated
     * ViewWithFragmentC.Builder. FragmentC then exposes that builder through
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Same ViewScoped scope as ViewC, but its parent is FragmentC rather than ActivityC, so the
   * views it serves can see fragment-level bindings that ViewC cannot.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC
      implements
      dagger.hilt.android.components.ViewWithFragmentComponent,
      dagger.hilt.internal.GeneratedComponent {
    /**
     * Follows the same pattern as every Builder here: an empty subcomponent builder whose methods
     * come from the Hilt interface it extends.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, which makes ViewModelC its child.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewModelCModule {
    /**
     * Anything in ActivityRetainedC or its descendants that asks for ViewModelComponentBuilder
     * gets ViewModelC's generated builder, and each ViewModelC is built from that.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes ViewC its child.
   */
  @dagger.Module(subcomponents = ViewC.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewCModule {
    /**
     * ActivityC exposes the bound builder through ViewComponentBuilderEntryPoint, so ViewC
     * instances are created from an existing ActivityC.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Implements one entry-point or injector interface per screen, so Dagger implements each
   * interface's methods from this component's graph. A new screen's fragment interface has to be
   * added to this list. ViewWithFragmentCModule is its only module and only attaches the child
   * component.
   */
  @dagger.Subcomponent(modules = ViewWithFragmentCModule.class)
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC
      implements
      com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptEntryPoint,
      com.ralretia.vn.b1_project.ui.home.HomeFragmentComponent,
      com.ralretia.vn.b1_project.ui.home.apps.AppsFragmentComponent,
      com.ralretia.vn.b1_project.ui.home.remote.RemoteInjector,
      com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragmentInjector,
      com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragmentInjector,
      com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragmentComponent,
      com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuFragmentComponent,
      com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungFragmentComponent,
      com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyFragmentInjector,
      com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLFragmentInjector,
      com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragmentInjector,
      com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadFragmentComponent,
      com.ralretia.vn.b1_project.ui.iap.IapFragmentComponent,
      com.ralretia.vn.b1_project.ui.language.LanguageFragmentComponent,
      com.ralretia.vn.b1_project.ui.onboarding.OnboardingFragmentComponent,
      com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceFragmentInjector,
      com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandFragmentInjector,
      com.ralretia.vn.b1_project.ui.setting.SettingFragmentInjector,
      com.ralretia.vn.b1_project.ui.splash.SplashFragmentInjector,
      dagger.hilt.android.components.FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // FragmentCModule binds this builder. ActivityC hands it out through
    // FragmentComponentBuilderEntryPoint, so every FragmentC is created under an existing
    // ActivityC.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC, so ActivityRetainedC is a direct child of the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ActivityRetainedCModule {
    /**
     * SingletonC implements the ActivityRetainedComponentBuilder entry point, and that entry point
     * returns the builder bound here. This is where each ActivityRetainedC starts.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Created from ActivityRetainedC through ActivityCModule. Through the two
   * modules listed here, it is itself the parent of FragmentC and ViewC.
   */
  @dagger.Subcomponent(modules =  {
      dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCModule.class,
      ViewCModule.class
  })
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC
      implements
      com.ralretia.vn.b1_project.ui.MainActivityEntryPoint,
      dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // ActivityCModule binds this builder, and ActivityRetainedC exposes it through
    // ActivityComponentBuilderEntryPoint. An ActivityC can only be built once its
    // ActivityRetainedC exists.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC alongside ActivityRetainedCModule, so ServiceC
   * hangs directly off the root.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ServiceCModule {
    /**
     * Binding ServiceC.Builder to ServiceComponentBuilder is what makes the root's
     * ServiceComponentBuilderEntryPoint return something that can build a ServiceC.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityC, which makes FragmentC its child.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface FragmentCModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC's generated builder within ActivityC's graph.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ActivityCModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC's generated builder within ActivityRetainedC's
     * graph.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Lists the same screens as ViewModelC, one module each, in the same order. It also
   * installs ActivityCModule and ViewModelCModule, which makes both of those
   * components children of this one.
   */
  @dagger.Subcomponent(modules =  {
      com.ralretia.vn.b1_project.ui.home.apps.AppsViewModelHiltModules.KeyModule.class,
      com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModelModule.ConnectionPromptViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvHiltModule.ControllerFireTvKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGHiltModule.ControllerLGKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicViewModelModule.ControllerPanasonicViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModelModule.ControllerRokuViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModelModule.ControllerSamsungViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyViewModelModule.ViewModelKeyProvider.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLViewModelModule.ViewModelKeyProvider.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioViewModelModule.ViewModelKeyProvider.class,
      com.ralretia.vn.b1_project.ui.faq.FAQViewModelModule.FAQViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModelHiltModules.KeyModule.class,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      com.ralretia.vn.b1_project.ui.home.HomeViewModelHiltModules.KeyModule.class,
      com.ralretia.vn.b1_project.ui.iap.IapViewModelModule.IapViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.language.LanguageViewModelModule.LanguageViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModelModule.OnboardingViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.RemoteHiltModule.RemoteKeyModule.class,
      com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModelModule.ViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModelModule.ViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.setting.SettingViewModelHiltModule.SettingViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.splash.SplashViewModelHiltModule.SplashViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModelModule.TouchPadViewModelKeyModule.class,
      ActivityCModule.class,
      ViewModelCModule.class
  })
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC
      implements
      dagger.hilt.android.components.ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.internal.GeneratedComponent {
    // Produced through the binding in ActivityRetainedCModule; like the other builders, its
    // methods all come from the Hilt interface it extends.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCModule.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC
      implements
      dagger.hilt.android.components.ViewComponent,
      dagger.hilt.internal.GeneratedComponent {
    /**
     * ViewCModule binds this builder, and ActivityC exposes it through
     * ViewComponentBuilderEntryPoint.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    }
  }
}
