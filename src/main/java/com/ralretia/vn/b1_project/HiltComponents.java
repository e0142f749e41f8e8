package com.ralretia.vn.b1_project;

/**
 * Holds the component tree. The nesting comes from the modules lists: each interface module below
 * names one subcomponent and binds its builder, and the component whose list installs that module
 * becomes the subcomponent's parent.
 */
public final class HiltComponents {
  private HiltComponents() {
  }

  /**
   * The app's screen modules here pair one-to-one, in the same order, with the screen modules
   * listed for ActivityRetainedComponent. Adding or removing a screen means editing both lists.
   */
  @v6.k_2(modules =  {
      com.ralretia.vn.b1_project.ui.home.apps.AppsViewModelModule.AppsViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModelModule.ConnectionPromptViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvViewModelModule.ControllerFireTvBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGViewModelModule.ControllerLGBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicViewModelModule.ControllerPanasonicViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModelModule.ControllerRokuViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModelModule.ControllerSamsungViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.faq.FAQViewModelModule.FAQViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModelModule.FeedBackViewModelBindsModule.class,
      dagger.hilt.android.internal.lifecycle.h_2.class,
      com.ralretia.vn.b1_project.ui.home.HomeViewModelModule.HomeViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.iap.IapViewModelModule.IapViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.language.LanguageViewModelModule.LanguageViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModelModule.OnboardingViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.RemoteViewModelModule.RemoteViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModelModule.ViewModelBindingModule.class,
      com.ralretia.vn.b1_project.ui.setting.SettingViewModelModule.SettingViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.splash.SplashViewModelModule.SplashViewModelBindsModule.class,
      com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModelModule.TouchPadViewModelBindingModule.class
  })
  @e7.e_2
  public abstract static class ViewModelComponent
      implements
      x6.f_2,
      dagger.hilt.android.internal.lifecycle.d_2.c_2,
      h7.b_2 {
    // Each component declares its own builder. The matching interface module further down binds
    // that builder so the parent can create this component.
    @v6.k_2.a_2
    interface ViewModelComponentBuilder extends z6.f_2 {
    }
  }

  /**
   * Declares no modules of its own, so it offers only what its parent binds.
   */
  @v6.k_2
  @e7.d_2
  public abstract static class FragmentComponent
      implements
      x6.d_2,
      h7.b_2 {
    @v6.k_2.a_2
    interface FragmentComponentBuilder extends z6.d_2 {
    }
  }

  /**
   * Root of the tree. It installs ActivityRetainedComponentModule and FragmentComponentModule, so
   * ActivityRetainedComponent and FragmentComponent are created from here. It also carries
   * ApplicationContextModule, so a context has to be supplied when it is built.
   */
  @aa.f_2
  @v6.d_2(modules =  {
      dagger.hilt.android.internal.modules.ApplicationContextModule.class,
      dagger.hilt.android.flags.b_2.class,
      com.ralretia.vn.resource_di.di.NetworkModule.class,
      com.ralretia.vn.resource_di.di.RepositoryModule.class,
      ActivityRetainedComponentModule.class,
      FragmentComponentModule.class
  })
  public abstract static class SingletonModule
      implements
      AppComponent,
      dagger.hilt.android.flags.a_2.b_2,
      dagger.hilt.android.internal.managers.h_2,
      dagger.hilt.android.internal.managers.k_2.a_2,
      g7.a_2,
      h7.b_2 {
  }

  /**
   * Installed by ActivityComponent, which makes ServiceComponent its child.
   */
  @v6.h_2(subcomponents = ServiceComponent.class)
  @q7.b_2
  interface ServiceComponentModule {
    /**
     * The single abstract method exposes the subcomponent's builder under the type the rest of the
     * graph asks for.
     */
    @v6.a_2
    z6.g_2 bind(ServiceComponent.ServiceComponentBuilder builder);
  }

  /**
   * Declares no modules of its own.
   */
  @v6.k_2
  @e7.f_2
  public abstract static class ServiceComponent
      implements
      x6.g_2,
      h7.b_2 {
    @v6.k_2.a_2
    interface ServiceComponentBuilder extends z6.g_2 {
    }
  }

  /**
   * Installed by ActivityRetainedComponent, which makes ViewModelComponent its child.
   */
  @v6.h_2(subcomponents = ViewModelComponent.class)
  @q7.b_2
  interface ViewModelComponentModule {
    @v6.a_2
    z6.f_2 bind(ViewModelComponent.ViewModelComponentBuilder builder);
  }

  /**
   * Installed by SingletonComponent, which makes ViewComponent its child.
   */
  @v6.h_2(subcomponents = ViewComponent.class)
  @q7.b_2
  interface ViewComponentModule {
    @v6.a_2
    z6.e_2 bind(ViewComponent.ViewComponentBuilder builder);
  }

  /**
   * Every fragment injector interface is listed here so the component implements its inject
   * method. A new fragment's injector has to be added to this list for this component to provide
   * it.
   */
  @v6.k_2(modules = ServiceComponentModule.class)
  @e7.c_2
  public abstract static class ActivityComponent
      implements
      com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptFragmentInjector,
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
      x6.c_2,
      dagger.hilt.android.internal.lifecycle.a_2.c_2,
      dagger.hilt.android.internal.managers.l_2.c_2,
      h7.b_2 {
    @v6.k_2.a_2
    interface ActivityComponentBuilder extends z6.c_2 {
    }
  }

  /**
   * Installed by SingletonModule, so ActivityRetainedComponent is a direct child of the root.
   */
  @v6.h_2(subcomponents = ActivityRetainedComponent.class)
  @q7.b_2
  interface ActivityRetainedComponentModule {
    @v6.a_2
    z6.b_2 bind(ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
  }

  /**
   * Created from ActivityRetainedComponent through SingletonComponentModule. Through the two
   * modules listed here, it is itself the parent of ActivityComponent and ViewComponent.
   */
  @v6.k_2(modules =  {
      dagger.hilt.android.internal.modules.f_2.class,
      dagger.hilt.android.internal.lifecycle.f_2.class,
      ActivityComponentModule.class,
      ViewComponentModule.class
  })
  @e7.b_2
  public abstract static class SingletonComponent
      implements
      com.ralretia.vn.b1_project.ui.MainActivityEntryPoint,
      x6.a_2,
      dagger.hilt.android.internal.lifecycle.a_2.a_3,
      dagger.hilt.android.internal.lifecycle.g_2,
      dagger.hilt.android.internal.managers.g_2.a_2,
      dagger.hilt.android.internal.managers.l_2.b_2,
      h7.b_2 {
    @v6.k_2.a_2
    interface SingletonComponentBuilder extends z6.a_2 {
    }
  }

  /**
   * Installed by SingletonModule alongside ActivityRetainedComponentModule, so FragmentComponent
   * hangs directly off the root.
   */
  @v6.h_2(subcomponents = FragmentComponent.class)
  @q7.b_2
  interface FragmentComponentModule {
    @v6.a_2
    z6.d_2 bind(FragmentComponent.FragmentComponentBuilder builder);
  }

  /**
   * Installed by SingletonComponent, which makes ActivityComponent its child.
   */
  @v6.h_2(subcomponents = ActivityComponent.class)
  @q7.b_2
  interface ActivityComponentModule {
    @v6.a_2
    z6.c_2 bind(ActivityComponent.ActivityComponentBuilder builder);
  }

  /**
   * Installed by ActivityRetainedComponent, which makes SingletonComponent its child.
   */
  @v6.h_2(subcomponents = SingletonComponent.class)
  @q7.b_2
  interface SingletonComponentModule {
    @v6.a_2
    z6.a_2 bind(SingletonComponent.SingletonComponentBuilder builder);
  }

  /**
   * Lists the same screens as ViewModelComponent, one module each, in the same order. It also
   * installs SingletonComponentModule and ViewModelComponentModule, which makes both of those
   * components children of this one.
   */
  @v6.k_2(modules =  {
      com.ralretia.vn.b1_project.ui.home.apps.AppsViewModelModule.AppsViewModelClassKeyModule.class,
      com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModelModule.ConnectionPromptViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvViewModelModule.ControllerFireTvKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGViewModelModule.ControllerLGKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicViewModelModule.ControllerPanasonicViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModelModule.ControllerRokuViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModelModule.ControllerSamsungViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyViewModelModule.ViewModelKeyProvider.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLViewModelModule.ViewModelKeyProvider.class,
      com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioViewModelModule.ViewModelKeyProvider.class,
      com.ralretia.vn.b1_project.ui.faq.FAQViewModelModule.FAQViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModelModule.FeedBackViewModelClassKeyModule.class,
      dagger.hilt.android.internal.managers.j_2.class,
      com.ralretia.vn.b1_project.ui.home.HomeViewModelModule.HomeViewModelClassKeyModule.class,
      com.ralretia.vn.b1_project.ui.iap.IapViewModelModule.IapViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.language.LanguageViewModelModule.LanguageViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModelModule.OnboardingViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.remote.RemoteViewModelModule.RemoteViewModelClassKeyModule.class,
      com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModelModule.ViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModelModule.ViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.setting.SettingViewModelModule.SettingViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.splash.SplashViewModelModule.SplashViewModelKeyModule.class,
      com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModelModule.TouchPadViewModelKeyModule.class,
      SingletonComponentModule.class,
      ViewModelComponentModule.class
  })
  @e7.a_2
  public abstract static class ActivityRetainedComponent
      implements
      x6.b_2,
      dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.i_2,
      h7.b_2 {
    @v6.k_2.a_2
    interface ActivityRetainedComponentBuilder extends z6.b_2 {
    }
  }

  /**
   * Child of SingletonComponent through ViewComponentModule.
   */
  @v6.k_2
  @e7.f_2
  public abstract static class ViewComponent
      implements
      x6.e_2,
      h7.b_2 {
    @v6.k_2.a_2
    interface ViewComponentBuilder extends z6.e_2 {
    }
  }
}
