/*
 * Dagger factory for ControllerLGFragmentViewModel, which takes no dependencies. get() and
 * newInstance() each construct a new view model with the no-argument constructor. create() returns
 * one shared factory held by the lazily initialized InstanceHolder.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.lg;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerLGFragmentViewModelFactory implements Factory<ControllerLGFragmentViewModel> {
  @Override
  public ControllerLGFragmentViewModel get() {
    return newInstance();
  }

  public static ControllerLGFragmentViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ControllerLGFragmentViewModel newInstance() {
    // There is no caching, so every call yields a separate view model instance.
    return new ControllerLGFragmentViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialized on the first create() call, which makes the singleton thread-safe
     * without a lock.
     */
    private static final ControllerLGFragmentViewModelFactory INSTANCE = new ControllerLGFragmentViewModelFactory();
  }
}
