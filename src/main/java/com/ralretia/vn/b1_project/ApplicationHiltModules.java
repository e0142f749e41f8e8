/*
 * Gathers, in one Hilt annotation, the modules, entry points and component definitions from which
 * the application's dependency graph under the ApplicationAggregatedRoot root is built. The inputs
 * cover per-screen fragment entry points, per-screen view model bind and key modules, screen
 * fragment modules, and network and repository modules installed in the singleton component. They
 * also include Hilt's standard Android components with their builders. The class has no members
 * and only its annotation is read, so changing the graph means changing these lists and the
 * imports above together.
 */
package com.ralretia.vn.b1_project;

import app.hilt.aggregate.ActivityViewComponentBuilderEntryPoints;
import aggregated.ApplicationEntryPoints;
import app.hilt.aggregate.AppsFragmentEntryPoints;
import aggregated.AppsFragmentModule;
import app.hilt.aggregate.AppsViewModelBindsModule;
import app.hilt.aggregate.AppsViewModelKeyModule;
import app.hilt.aggregate.ConnectionPromptFragmentEntryPoints;
import app.hilt.aggregate.ConnectionPromptViewModelBindsModule;
import app.hilt.aggregate.ConnectionPromptViewModelKeyModule;
import app.hilt.aggregate.ControllerFireTvFragmentEntryPoints;
import aggregated.ControllerFireTvFragmentModule;
import app.hilt.aggregate.ControllerFireTvFragmentViewModelBindsModule;
import app.hilt.aggregate.ControllerFireTvFragmentViewModelKeyModule;
import app.hilt.aggregate.ControllerLGFragmentEntryPoints;
import aggregated.ControllerLGFragmentModule;
import app.hilt.aggregate.ControllerLGFragmentViewModelBindsModule;
import app.hilt.aggregate.ControllerLGFragmentViewModelKeyModule;
import app.hilt.aggregate.ControllerPanasonicFragmentEntryPoints;
import app.hilt.aggregate.ControllerPanasonicFragmentViewModelBindsModule;
import app.hilt.aggregate.ControllerPanasonicFragmentViewModelKeyModule;
import app.hilt.aggregate.ControllerRokuFragmentEntryPoints;
import app.hilt.aggregate.ControllerRokuViewModelBindsModule;
import app.hilt.aggregate.ControllerRokuViewModelKeyModule;
import app.hilt.aggregate.ControllerSamsungFragmentEntryPoints;
import app.hilt.aggregate.ControllerSamsungViewModelBindsModule;
import app.hilt.aggregate.ControllerSamsungViewModelKeyModule;
import app.hilt.aggregate.ControllerSonyFragmentEntryPoints;
import aggregated.ControllerSonyFragmentModule;
import app.hilt.aggregate.ControllerSonyFragmentViewModelBindsModule;
import app.hilt.aggregate.ControllerSonyFragmentViewModelKeyModule;
import app.hilt.aggregate.ControllerTCLFragmentEntryPoints;
import app.hilt.aggregate.ControllerTCLFragmentViewModelBindsModule;
import app.hilt.aggregate.ControllerTCLFragmentViewModelKeyModule;
import app.hilt.aggregate.ControllerVizioFragmentEntryPoints;
import aggregated.ControllerVizioFragmentModule;
import app.hilt.aggregate.ControllerVizioFragmentViewModelBindsModule;
import app.hilt.aggregate.ControllerVizioFragmentViewModelKeyModule;
import app.hilt.aggregate.FAQViewModelBindsModule;
import app.hilt.aggregate.FAQViewModelKeyModule;
import app.hilt.aggregate.FeedBackViewModelBindsModule;
import app.hilt.aggregate.FeedBackViewModelKeyModule;
import app.hilt.aggregate.FragmentComponentBuilderEntryPoints;
import app.hilt.aggregate.FragmentViewComponentBuilderEntryPoints;
import app.hilt.aggregate.HiltFragmentGetContextFixModule;
import app.hilt.aggregate.HiltViewModelFactoryViewModelModule;
import app.hilt.aggregate.HomeFragmentEntryPoints;
import aggregated.HomeFragmentModule;
import app.hilt.aggregate.HomeViewModelBindsModule;
import app.hilt.aggregate.HomeViewModelKeyModule;
import app.hilt.aggregate.IapFragmentEntryPoints;
import aggregated.IapFragmentModule;
import app.hilt.aggregate.IapViewModelBindsModule;
import app.hilt.aggregate.IapViewModelKeyModule;
import app.hilt.aggregate.LanguageFragmentEntryPoints;
import aggregated.LanguageFragmentModule;
import app.hilt.aggregate.LanguageViewModelBindsModule;
import app.hilt.aggregate.LanguageViewModelKeyModule;
import app.hilt.aggregate.MainActivityEntryPoints;
import app.hilt.aggregate.NetworkModuleSingletonComponent;
import app.hilt.aggregate.OnboardingFragmentEntryPoints;
import aggregated.OnboardingFragmentModule;
import app.hilt.aggregate.OnboardingViewModelBindsModule;
import app.hilt.aggregate.OnboardingViewModelKeyModule;
import app.hilt.aggregate.RemoteFragmentEntryPoints;
import aggregated.RemoteFragmentModule;
import app.hilt.aggregate.RemoteViewModelBindsModule;
import app.hilt.aggregate.RemoteViewModelKeyModule;
import app.hilt.aggregate.RepositoriesModuleSingletonComponent;
import app.hilt.aggregate.SearchForDeviceFragmentEntryPoints;
import aggregated.SearchForDeviceFragmentModule;
import app.hilt.aggregate.SearchForDeviceViewModelBindsModule;
import app.hilt.aggregate.SearchForDeviceViewModelKeyModule;
import app.hilt.aggregate.SelectTVBrandFragmentEntryPoints;
import app.hilt.aggregate.SelectTVBrandViewModelBindsModule;
import app.hilt.aggregate.SelectTVBrandViewModelKeyModule;
import app.hilt.aggregate.SettingFragmentEntryPoints;
import aggregated.SettingFragmentModule;
import app.hilt.aggregate.SettingViewModelBindsModule;
import app.hilt.aggregate.SettingViewModelKeyModule;
import app.hilt.aggregate.SplashFragmentEntryPoints;
import app.hilt.aggregate.SplashViewModelBindsModule;
import app.hilt.aggregate.SplashViewModelKeyModule;
import app.hilt.aggregate.TouchPadFragmentEntryPoints;
import aggregated.TouchPadFragmentModule;
import app.hilt.aggregate.TouchPadViewModelBindsModule;
import app.hilt.aggregate.TouchPadViewModelKeyModule;
import app.hilt.ApplicationAggregatedRoot;

/**
 * aggregatedDeps holds 86 classes, 22 of which are screens that each add a ViewModelBindsModule
 * with its matching ViewModelKeyModule; keep each pair together when adding or removing a view
 * model. FAQ and FeedBack add only that pair, with no fragment entry points. Imports come from two
 * packages: ApplicationEntryPoints and the screen FragmentModule classes come from aggregated, and
 * the rest from app.hilt.aggregate. defineComponentDeps has 15 entries: seven Android components,
 * a builder for each of those seven, and SingletonComponent.
 */
@dagger.hilt.internal.componenttreedeps.ComponentTreeDeps(
  aggregatedDeps = {
      ApplicationEntryPoints.class,
      MainActivityEntryPoints.class,
      ConnectionPromptFragmentEntryPoints.class,
      ConnectionPromptViewModelBindsModule.class,
      ConnectionPromptViewModelKeyModule.class,
      FAQViewModelBindsModule.class,
      FAQViewModelKeyModule.class,
      FeedBackViewModelBindsModule.class,
      FeedBackViewModelKeyModule.class,
      HomeFragmentEntryPoints.class,
      HomeViewModelBindsModule.class,
      HomeViewModelKeyModule.class,
      AppsFragmentEntryPoints.class,
      AppsViewModelBindsModule.class,
      AppsViewModelKeyModule.class,
      RemoteFragmentEntryPoints.class,
      RemoteViewModelBindsModule.class,
      RemoteViewModelKeyModule.class,
      ControllerFireTvFragmentViewModelBindsModule.class,
      ControllerFireTvFragmentViewModelKeyModule.class,
      ControllerFireTvFragmentEntryPoints.class,
      ControllerLGFragmentViewModelBindsModule.class,
      ControllerLGFragmentViewModelKeyModule.class,
      ControllerLGFragmentEntryPoints.class,
      ControllerPanasonicFragmentViewModelBindsModule.class,
      ControllerPanasonicFragmentViewModelKeyModule.class,
      ControllerPanasonicFragmentEntryPoints.class,
      ControllerRokuFragmentEntryPoints.class,
      ControllerRokuViewModelBindsModule.class,
      ControllerRokuViewModelKeyModule.class,
      ControllerSamsungFragmentEntryPoints.class,
      ControllerSamsungViewModelBindsModule.class,
      ControllerSamsungViewModelKeyModule.class,
      ControllerSonyFragmentViewModelBindsModule.class,
      ControllerSonyFragmentViewModelKeyModule.class,
      ControllerSonyFragmentEntryPoints.class,
      ControllerTCLFragmentViewModelBindsModule.class,
      ControllerTCLFragmentViewModelKeyModule.class,
      ControllerTCLFragmentEntryPoints.class,
      ControllerVizioFragmentViewModelBindsModule.class,
      ControllerVizioFragmentViewModelKeyModule.class,
      ControllerVizioFragmentEntryPoints.class,
      TouchPadFragmentEntryPoints.class,
      TouchPadViewModelBindsModule.class,
      TouchPadViewModelKeyModule.class,
      IapFragmentEntryPoints.class,
      IapViewModelBindsModule.class,
      IapViewModelKeyModule.class,
      LanguageFragmentEntryPoints.class,
      LanguageViewModelBindsModule.class,
      LanguageViewModelKeyModule.class,
      OnboardingFragmentEntryPoints.class,
      OnboardingViewModelBindsModule.class,
      OnboardingViewModelKeyModule.class,
      SearchForDeviceFragmentEntryPoints.class,
      SearchForDeviceViewModelBindsModule.class,
      SearchForDeviceViewModelKeyModule.class,
      SelectTVBrandFragmentEntryPoints.class,
      SelectTVBrandViewModelBindsModule.class,
      SelectTVBrandViewModelKeyModule.class,
      SettingFragmentEntryPoints.class,
      SettingViewModelBindsModule.class,
      SettingViewModelKeyModule.class,
      SplashFragmentEntryPoints.class,
      SplashViewModelBindsModule.class,
      SplashViewModelKeyModule.class,
      NetworkModuleSingletonComponent.class,
      RepositoriesModuleSingletonComponent.class,
      TouchPadFragmentModule.class,
      HiltFragmentGetContextFixModule.class,
      ControllerFireTvFragmentModule.class,
      IapFragmentModule.class,
      LanguageFragmentModule.class,
      ControllerLGFragmentModule.class,
      ControllerSonyFragmentModule.class,
      HiltViewModelFactoryViewModelModule.class,
      ControllerVizioFragmentModule.class,
      FragmentComponentBuilderEntryPoints.class,
      OnboardingFragmentModule.class,
      HomeFragmentModule.class,
      SettingFragmentModule.class,
      RemoteFragmentModule.class,
      ActivityViewComponentBuilderEntryPoints.class,
      FragmentViewComponentBuilderEntryPoints.class,
      AppsFragmentModule.class,
      SearchForDeviceFragmentModule.class
  },
  defineComponentDeps = {
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
      dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent.class
  },
  rootDeps = ApplicationAggregatedRoot.class
)
public final class ApplicationHiltModules {
}
