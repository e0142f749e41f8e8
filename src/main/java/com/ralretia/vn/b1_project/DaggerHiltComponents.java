/*
 * Wires an Android app's object graph as a tree of containers: one application-wide container,
 * then per-retained-activity, activity, fragment, view, view-model and service containers. Each
 * child container is made by a small builder that copies references to its ancestors, and no
 * container holds references to its children. Shared objects such as the HTTP client and the
 * repository are cached in the application-wide container after their first request, and children
 * reach them through their singletonCImpl reference. Each view model request constructs a new
 * instance. Where a builder requires an Android object (context module, service, activity,
 * fragment, view or saved-state handle), it must be supplied before build(), or build() throws.
 */
package com.ralretia.vn.b1_project;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import api.ApiService;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.ralretia.vn.b1_project.ui.MainActivity;
import com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptFragment;
import com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptKeySetFactory;
import com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModel;
import com.ralretia.vn.b1_project.ui.faq.FAQKeySetFactory;
import com.ralretia.vn.b1_project.ui.faq.FAQViewModel;
import com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModel;
import com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModelMapKeyFactory;
import com.ralretia.vn.b1_project.ui.home.HomeFragment;
import com.ralretia.vn.b1_project.ui.home.HomeViewModel;
import com.ralretia.vn.b1_project.ui.home.HomeViewModelMapKeyFactory;
import com.ralretia.vn.b1_project.ui.home.apps.AppsFragment;
import com.ralretia.vn.b1_project.ui.home.apps.AppsViewModel;
import com.ralretia.vn.b1_project.ui.home.apps.AppsViewModelMapKeyFactory;
import com.ralretia.vn.b1_project.ui.home.remote.RemoteFragment;
import com.ralretia.vn.b1_project.ui.home.remote.RemoteViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.RemoteKeySetFactory;
import com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragmentViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvKeySetFactory;
import com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragmentViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGKeySetFactory;
import com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragmentViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyFragmentViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLFragmentViewModel;
import com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragment;
import com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragmentViewModel;
import com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadFragment;
import com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel;
import com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.iap.IapFragment;
import com.ralretia.vn.b1_project.ui.iap.IapViewModel;
import com.ralretia.vn.b1_project.ui.iap.IapViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.language.LanguageFragment;
import com.ralretia.vn.b1_project.ui.language.LanguageViewModel;
import com.ralretia.vn.b1_project.ui.language.LanguageViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.onboarding.OnboardingFragment;
import com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModel;
import com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceFragment;
import com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceKeySetProvider;
import com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModel;
import com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandFragment;
import com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandKeySetProvider;
import com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModel;
import com.ralretia.vn.b1_project.ui.setting.SettingFragment;
import com.ralretia.vn.b1_project.ui.setting.SettingViewModel;
import com.ralretia.vn.b1_project.ui.setting.SettingViewModelKeySetProvider;
import com.ralretia.vn.b1_project.ui.splash.SplashFragment;
import com.ralretia.vn.b1_project.ui.splash.SplashViewModel;
import com.ralretia.vn.b1_project.ui.splash.SplashViewModelKeySetProvider;
import com.ralretia.vn.data.repositories.dummy.DummyRepository;
import com.ralretia.vn.data.repositories.dummy.DummyRepositoryImpl;
import com.ralretia.vn.resource_di.di.ApiServiceProvider;
import com.ralretia.vn.resource_di.di.DummyRepositoryProvider;
import com.ralretia.vn.resource_di.di.GsonConverterFactoryProvider;
import com.ralretia.vn.resource_di.di.LoggingInterceptorProvider;
import com.ralretia.vn.resource_di.di.NetworkModule;
import com.ralretia.vn.resource_di.di.OkHttpClientProvider;
import com.ralretia.vn.resource_di.di.RepositoryModule;

import com.ralretia.vn.b1_project.HiltComponents.ActivityC;
import com.ralretia.vn.b1_project.HiltComponents.ActivityRetainedC;
import com.ralretia.vn.b1_project.HiltComponents.FragmentC;
import com.ralretia.vn.b1_project.HiltComponents.ServiceC;
import com.ralretia.vn.b1_project.HiltComponents.SingletonC;
import com.ralretia.vn.b1_project.HiltComponents.ViewC;
import com.ralretia.vn.b1_project.HiltComponents.ViewModelC;
import com.ralretia.vn.b1_project.HiltComponents.ViewWithFragmentC;

import java.util.Map;
import java.util.Set;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holder for the whole graph; the way in is the static builder(), since this constructor is
 * private and every container class nested below is private.
 */
@dagger.internal.DaggerGenerated
public final class DaggerHiltComponents {
  /**
   * Private so no instance of the holder can be created; all state lives in the nested containers.
   */
  private DaggerHiltComponents() {
  }

  /**
   * Returns a fresh Builder on every call, so two calls can produce two independent
   * application-wide containers, each with its own cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only value build() requires; it stays null until applicationContextModule(...) is
     * called, and build() rejects the null.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Stores the module that supplies the Application object; a null argument throws
     * NullPointerException here rather than at build(), and a second call replaces the first
     * value.
     */
    public Builder applicationContextModule(
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder hiltWrapperFragmentGetContextFixModule(
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is only null-checked and then dropped, so a non-null value changes nothing in
      // the container that build() returns.
      dagger.internal.Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // The network objects are created through static calls in the root container's
      // SwitchingProvider, so this call only rejects null and returns the same builder.
      dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder repositoriesModule(RepositoryModule repositoriesModule) {
      // Same pattern: null throws NullPointerException, and any other value is ignored because the
      // repository comes from dummyRepositoryImpl() in the root container.
      dagger.internal.Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Throws IllegalStateException from checkBuilderRequirement if applicationContextModule was
     * never set. Each call constructs a new SingletonCImpl, so calling build() twice on one
     * builder yields two roots with separate caches.
     */
    public SingletonC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the level that is kept across activity recreation; it needs no Android object, so
   * build() works straight away and each call yields a new container with its own lifecycle
   * object.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for a per-service container; service(...) must be called before build(), and the
   * Service is passed to the container, which does not store it.
   */
  private static final class ServiceCBuilder implements ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builds view-model containers under one retained container, so every view model made through it
   * reaches the same application-wide singletons via singletonCImpl.
   */
  private static final class ViewModelCBuilder implements ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle(...) is called; the handle reaches ViewModelCImpl.initialize(),
     * but none of the 22 view model constructors below takes it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null at once with NullPointerException; a later call replaces the earlier handle.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * savedStateHandle(...) must be called before build(). Each
     * build() produces a separate ViewModelCImpl with its own set of providers.
     */
    @Override
    public ViewModelC build() {
      // Throws IllegalStateException when the setter was skipped, so the handle is never null
      // inside the container.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Builder for a container tied to a View directly under an activity; it copies all three
   * ancestor references so the built ViewCImpl can reach each level without walking up a chain.
   */
  private static final class ViewCBuilder implements ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewC build() {
      // A view that was never set throws IllegalStateException here; a null passed to view(...)
      // has already thrown NullPointerException.
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Like ViewCBuilder but for a view hosted inside a fragment, so it also carries the fragment's
   * container; FragmentCImpl.viewWithFragmentComponentBuilder() creates it.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(); the fragment is the only new input and
   * must be set before build().
   */
  private static final class FragmentCBuilder implements FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(), so all activity containers made
   * from one retained container share it and its lifecycle object.
   */
  private static final class ActivityCBuilder implements ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityC build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-view-model container holding one provider per view model class and exposing them by fully
   * qualified class name through getHiltViewModelMap(). A builder for this class is passed into
   * the factory made in ActivityCImpl.getHiltInternalFactoryFactory().
   */
  private static final class ViewModelCImpl extends ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Alias of this, set by the field initializer before the constructor body runs, so
     * initialize() hands a non-null reference to every SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the 22 provider fields is a plain SwitchingProvider, not wrapped in DoubleCheck, so
     * every get() constructs a new view model rather than returning a cached one.
     */
    private javax.inject.Provider<AppsViewModel> appsViewModelProvider;

    private javax.inject.Provider<ConnectionPromptViewModel> connectionPromptViewModelProvider;

    private javax.inject.Provider<ControllerFireTvFragmentViewModel> controllerFireTvFragmentViewModelProvider;

    private javax.inject.Provider<ControllerLGFragmentViewModel> controllerLGFragmentViewModelProvider;

    private javax.inject.Provider<ControllerPanasonicFragmentViewModel> controllerPanasonicFragmentViewModelProvider;

    private javax.inject.Provider<ControllerRokuViewModel> controllerRokuViewModelProvider;

    private javax.inject.Provider<ControllerSamsungViewModel> controllerSamsungViewModelProvider;

    private javax.inject.Provider<ControllerSonyFragmentViewModel> controllerSonyFragmentViewModelProvider;

    private javax.inject.Provider<ControllerTCLFragmentViewModel> controllerTCLFragmentViewModelProvider;

    private javax.inject.Provider<ControllerVizioFragmentViewModel> controllerVizioFragmentViewModelProvider;

    private javax.inject.Provider<FAQViewModel> fAQViewModelProvider;

    private javax.inject.Provider<FeedBackViewModel> feedBackViewModelProvider;

    private javax.inject.Provider<HomeViewModel> homeViewModelProvider;

    private javax.inject.Provider<IapViewModel> iapViewModelProvider;

    private javax.inject.Provider<LanguageViewModel> languageViewModelProvider;

    private javax.inject.Provider<OnboardingViewModel> onboardingViewModelProvider;

    private javax.inject.Provider<RemoteViewModel> remoteViewModelProvider;

    private javax.inject.Provider<SearchForDeviceViewModel> searchForDeviceViewModelProvider;

    private javax.inject.Provider<SelectTVBrandViewModel> selectTVBrandViewModelProvider;

    private javax.inject.Provider<SettingViewModel> settingViewModelProvider;

    private javax.inject.Provider<SplashViewModel> splashViewModelProvider;

    private javax.inject.Provider<TouchPadViewModel> touchPadViewModelProvider;

    /**
     * The two parent references must be assigned before initialize(), because the providers
     * created there capture their current values; swapping the order would give every provider
     * null parents.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Gives each provider a distinct id from 0 to 21. The id is the only thing
     * SwitchingProvider.get() switches on, so each id here must match the case that builds the
     * field's type, e.g. id 10 must land on the FAQViewModel case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.appsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.connectionPromptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.controllerFireTvFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.controllerLGFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.controllerPanasonicFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.controllerRokuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.controllerSamsungViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.controllerSonyFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.controllerTCLFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.controllerVizioFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.fAQViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.feedBackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.iapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.languageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.remoteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.searchForDeviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.selectTVBrandViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.touchPadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
    }

    /**
     * Lookup runs name to field to id to constructor:
     * "com.ralretia.vn.b1_project.ui.splash.SplashViewModel" maps to splashViewModelProvider,
     * whose id 20 makes get() build a SplashViewModel with the cached repository. A new map is
     * built on each call.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must match the names the view models are looked
      // up by. Guava's builder throws IllegalArgumentException at build() on a duplicate key, so
      // two entries with the same name would make every call fail. The expected size of 22 only
      // presizes the builder, so a 23rd put still works. The raw (javax.inject.Provider) casts are needed because
      // Java generics are invariant: a field typed for one view model class can't be assigned to
      // the map's value type unless the type argument is dropped.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(22).put("com.ralretia.vn.b1_project.ui.home.apps.AppsViewModel", ((javax.inject.Provider) (appsViewModelProvider))).put("com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModel", ((javax.inject.Provider) (connectionPromptViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragmentViewModel", ((javax.inject.Provider) (controllerFireTvFragmentViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragmentViewModel", ((javax.inject.Provider) (controllerLGFragmentViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragmentViewModel", ((javax.inject.Provider) (controllerPanasonicFragmentViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModel", ((javax.inject.Provider) (controllerRokuViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModel", ((javax.inject.Provider) (controllerSamsungViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyFragmentViewModel", ((javax.inject.Provider) (controllerSonyFragmentViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLFragmentViewModel", ((javax.inject.Provider) (controllerTCLFragmentViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragmentViewModel", ((javax.inject.Provider) (controllerVizioFragmentViewModelProvider))).put("com.ralretia.vn.b1_project.ui.faq.FAQViewModel", ((javax.inject.Provider) (fAQViewModelProvider))).put("com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModel", ((javax.inject.Provider) (feedBackViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.HomeViewModel", ((javax.inject.Provider) (homeViewModelProvider))).put("com.ralretia.vn.b1_project.ui.iap.IapViewModel", ((javax.inject.Provider) (iapViewModelProvider))).put("com.ralretia.vn.b1_project.ui.language.LanguageViewModel", ((javax.inject.Provider) (languageViewModelProvider))).put("com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModel", ((javax.inject.Provider) (onboardingViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.remote.RemoteViewModel", ((javax.inject.Provider) (remoteViewModelProvider))).put("com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModel", ((javax.inject.Provider) (searchForDeviceViewModelProvider))).put("com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModel", ((javax.inject.Provider) (selectTVBrandViewModelProvider))).put("com.ralretia.vn.b1_project.ui.setting.SettingViewModel", ((javax.inject.Provider) (settingViewModelProvider))).put("com.ralretia.vn.b1_project.ui.splash.SplashViewModel", ((javax.inject.Provider) (splashViewModelProvider))).put("com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel", ((javax.inject.Provider) (touchPadViewModelProvider))).build();
    }

    /**
     * One class serves all 22 view model types: it stores an integer id, and the switch in get()
     * picks the constructor, with an unchecked cast back to T.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; any value outside 0 to 21 reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The casts are unchecked and erased, so an id paired with a field of another type would
       * surface as a ClassCastException where the caller uses the result, not inside get().
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.ralretia.vn.b1_project.ui.home.apps.AppsViewModel 
          return (T) new AppsViewModel();

          case 1: // com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModel 
          return (T) new ConnectionPromptViewModel();

          case 2: // com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv.ControllerFireTvFragmentViewModel 
          return (T) new ControllerFireTvFragmentViewModel();

          case 3: // com.ralretia.vn.b1_project.ui.home.remote.controller.lg.ControllerLGFragmentViewModel 
          return (T) new ControllerLGFragmentViewModel();

          case 4: // com.ralretia.vn.b1_project.ui.home.remote.controller.panasonic.ControllerPanasonicFragmentViewModel 
          return (T) new ControllerPanasonicFragmentViewModel();

          case 5: // com.ralretia.vn.b1_project.ui.home.remote.controller.roku.ControllerRokuViewModel 
          return (T) new ControllerRokuViewModel();

          case 6: // com.ralretia.vn.b1_project.ui.home.remote.controller.samsung.ControllerSamsungViewModel 
          return (T) new ControllerSamsungViewModel();

          case 7: // com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyFragmentViewModel 
          return (T) new ControllerSonyFragmentViewModel();

          case 8: // com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ControllerTCLFragmentViewModel 
          return (T) new ControllerTCLFragmentViewModel();

          case 9: // com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragmentViewModel 
          return (T) new ControllerVizioFragmentViewModel();

          case 10: // com.ralretia.vn.b1_project.ui.faq.FAQViewModel 
          return (T) new FAQViewModel();

          case 11: // com.ralretia.vn.b1_project.ui.feedback.FeedBackViewModel 
          return (T) new FeedBackViewModel();

          case 12: // com.ralretia.vn.b1_project.ui.home.HomeViewModel 
          return (T) new HomeViewModel();

          case 13: // com.ralretia.vn.b1_project.ui.iap.IapViewModel 
          return (T) new IapViewModel();

          case 14: // com.ralretia.vn.b1_project.ui.language.LanguageViewModel 
          return (T) new LanguageViewModel();

          case 15: // com.ralretia.vn.b1_project.ui.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel();

          case 16: // com.ralretia.vn.b1_project.ui.home.remote.RemoteViewModel 
          return (T) new RemoteViewModel();

          case 17: // com.ralretia.vn.b1_project.ui.search_for_device.SearchForDeviceViewModel 
          return (T) new SearchForDeviceViewModel();

          case 18: // com.ralretia.vn.b1_project.ui.select_tv_brand.SelectTVBrandViewModel 
          return (T) new SelectTVBrandViewModel();

          case 19: // com.ralretia.vn.b1_project.ui.setting.SettingViewModel 
          return (T) new SettingViewModel();

          // The only view model here with a dependency. All SplashViewModel instances share one
          // DummyRepository, and the first call that reaches dummyRepositoryProvider.get() creates
          // the whole HTTP chain behind it.
          case 20: // com.ralretia.vn.b1_project.ui.splash.SplashViewModel 
          return (T) new SplashViewModel(singletonCImpl.dummyRepositoryProvider.get());

          case 21: // com.ralretia.vn.b1_project.ui.home.touch_pad.TouchPadViewModel 
          return (T) new TouchPadViewModel();

          // Reached only if initialize() passed an id outside 0 to 21. AssertionError is an Error,
          // so a catch (Exception) block will not absorb it.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity container that creates fragment and view child builders and the view model
   * factory; the Activity passed to the constructor is not stored, so nothing here depends on
   * which instance built it.
   */
  private static final class ActivityCImpl extends ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * No members of MainActivity are assigned here, so the call leaves the activity unchanged.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a new factory on each call from three inputs: the Application taken from the context
     * module, the set from getViewModelKeys(), and a fresh ViewModelCBuilder used to make a view
     * model container per request.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Collects one key string from each of the 22 key providers into a new immutable set on each
     * call. ImmutableSet.of drops duplicate strings without error and throws NullPointerException
     * if any provider returns null.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AppsViewModelMapKeyFactory.provideKeySet(), ConnectionPromptKeySetFactory.provideKeySet(), ControllerFireTvKeySetFactory.newInstance(), ControllerLGKeySetFactory.newInstance(), ControllerPanasonicViewModelKeySetProvider.provideKeySet(), ControllerRokuViewModelKeySetProvider.provideKeySet(), ControllerSamsungViewModelKeySetProvider.provideKeySet(), com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ViewModelKeySetProvider.provideKeySet(), com.ralretia.vn.b1_project.ui.home.remote.controller.tcl.ViewModelKeySetProvider.provideKeySet(), com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ViewModelKeySetProvider.provideKeySet(), FAQKeySetFactory.provideKeySet(), FeedBackViewModelMapKeyFactory.provideKeySet(), HomeViewModelMapKeyFactory.provideKeySet(), IapViewModelKeySetProvider.provideKeySet(), LanguageViewModelKeySetProvider.provideKeySet(), OnboardingViewModelKeySetProvider.provideKeySet(), RemoteKeySetFactory.newInstance(), SearchForDeviceKeySetProvider.provideKeySet(), SelectTVBrandKeySetProvider.provideKeySet(), SettingViewModelKeySetProvider.provideKeySet(), SplashViewModelKeySetProvider.provideKeySet(), TouchPadViewModelKeySetProvider.provideKeySet());
    }

    /**
     * Unlike getHiltInternalFactoryFactory(), this returns a bare builder, so the caller must set
     * savedStateHandle before calling build().
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Uses the same parent pair as the builder handed to the factory above, so view model
      // containers made either way sit under this activity's retained container.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * Container for a view inside a fragment; it stores all four ancestors, adds no members of its
   * own, and does not keep the View it was given.
   */
  private static final class ViewWithFragmentCImpl extends ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Container for a view attached directly to an activity; it stores its three ancestors and, like
   * the fragment-view container, does not keep the View argument.
   */
  private static final class ViewCImpl extends ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

  }

  /**
   * Per-fragment container that reuses the host activity's view model factory and creates builders
   * for views inside the fragment; the Fragment passed to the constructor is not stored.
   */
  private static final class FragmentCImpl extends FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates rather than building its own, so a fragment's view models come from the same key
     * set and retained container as its host activity's; each call still creates a new factory
     * through the activity.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * This and every inject method below assign no fields, so calling any of them leaves the
     * fragment unchanged.
     */
    @Override
    public void injectControllerLGFragment(ControllerLGFragment fragment) {
    }

    @Override
    public void inject(HomeFragment fragment) {
    }

    @Override
    public void inject(ControllerSamsungFragment fragment) {
    }

    @Override
    public void inject(ControllerVizioFragment fragment) {
    }

    @Override
    public void inject(SettingFragment fragment) {
    }

    @Override
    public void inject(ControllerTCLFragment fragment) {
    }

    @Override
    public void injectTouchPadFragment(TouchPadFragment fragment) {
    }

    @Override
    public void inject(ConnectionPromptFragment fragment) {
    }

    @Override
    public void injectRemoteFragment(RemoteFragment fragment) {
    }

    @Override
    public void inject(ControllerSonyFragment fragment) {
    }

    @Override
    public void inject(ControllerRokuFragment fragment) {
    }

    @Override
    public void inject(AppsFragment fragment) {
    }

    @Override
    public void injectLanguageFragment(LanguageFragment fragment) {
    }

    @Override
    public void inject(ControllerPanasonicFragment fragment) {
    }

    @Override
    public void injectControllerFireTvFragment(ControllerFireTvFragment fragment) {
    }

    @Override
    public void inject(SelectTVBrandFragment fragment) {
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment fragment) {
    }

    @Override
    public void inject(SearchForDeviceFragment fragment) {
    }

    @Override
    public void injectIapFragment(IapFragment fragment) {
    }

    @Override
    public void inject(SplashFragment fragment) {
    }
  }

  /**
   * Per-service container; it keeps only the root reference, since services sit directly under the
   * application-wide container rather than under an activity.
   */
  private static final class ServiceCImpl extends ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Container kept across activity recreation; it owns one lifecycle object and is the parent for
   * activity and view model containers.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first result with synchronized double-checked locking, so every
      // getActivityRetainedLifecycle() call on this container returns the same object, while
      // another retained container gets its own.
      this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the view model provider, with a single case that creates the
     * lifecycle object.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Only id 0 is passed in initialize(); any other value throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root container owning five cached providers that form one chain: the repository needs the API
   * service, which needs the HTTP client and the Gson converter, and the client needs the logging
   * interceptor.
   */
  private static final class SingletonCImpl extends SingletonC {
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private javax.inject.Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    private javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> gsonConverterFactoryProvider;

    private javax.inject.Provider<ApiService> dummyApiProvider;

    /**
     * Also read directly by the view model SwitchingProvider for SplashViewModel, which is allowed
     * because private members of nested classes are visible throughout the enclosing top-level
     * class.
     */
    private javax.inject.Provider<DummyRepository> dummyRepositoryProvider;

    /**
     * applicationContextModule is assigned before initialize(), and dummyRepositoryImpl() reads it
     * only when the repository is first requested, not during construction.
     */
    private SingletonCImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new repository implementation from the Application and the cached API service; it
     * is called only from provider case 0, which sits behind DoubleCheck, so one instance is made
     * per root container.
     */
    private DummyRepositoryImpl dummyRepositoryImpl() {
      return new DummyRepositoryImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), dummyApiProvider.get());
    }

    /**
     * The assignment order doesn't follow the dependency chain and doesn't need to: each provider
     * reads the other fields only inside get(), and all five are set before the constructor
     * returns. DoubleCheck makes each value built once, on first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModuleParam) {
      this.httpLoggingInterceptorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.gsonConverterFactoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.dummyApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      this.dummyRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
    }

    /**
     * No members of the application object are set here, so the call leaves it unchanged.
     */
    @Override
    public void inject(RalretiaApplication ralretiaApplication) {
    }

    /**
     * Returns an empty set, so this container contributes no value for the flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder, and each build() on it creates a new retained container
     * with its own lifecycle object.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Trace of the first repository request: case 0 calls dummyRepositoryImpl(), which requests id
     * 1 (API service); that requests id 2 (HTTP client) and id 4 (converter), and id 2 requests id
     * 3 (interceptor). Each is created once, then served from its DoubleCheck cache.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.ralretia.vn.data.repositories.dummy.DummyRepository 
          return (T) DummyRepositoryProvider.provideDummyRepository(singletonCImpl.dummyRepositoryImpl());

          case 1: // api.ApiService 
          return (T) ApiServiceProvider.provideApiService(singletonCImpl.okHttpClientProvider.get(), singletonCImpl.gsonConverterFactoryProvider.get());

          case 2: // okhttp3.OkHttpClient 
          return (T) OkHttpClientProvider.provideOkHttpClient(singletonCImpl.httpLoggingInterceptorProvider.get());

          case 3: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) LoggingInterceptorProvider.provideLoggingInterceptor();

          case 4: // retrofit2.converter.gson.GsonConverterFactory 
          return (T) GsonConverterFactoryProvider.provideGsonConverterFactory();

          // Only ids 0 to 4 are passed in initialize(); any other value throws AssertionError
          // carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
