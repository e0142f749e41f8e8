/*
 * Dagger factory for ControllerFireTvFragmentViewModel, which needs no dependencies. get() and
 * newInstance() both call the no-argument constructor, so each call returns a new view model.
 * create() returns one factory instance shared through the lazily initialized InstanceHolder.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerFireTvFragmentViewModelFactory implements Factory<ControllerFireTvFragmentViewModel> {
  @Override
  public ControllerFireTvFragmentViewModel get() {
    return newInstance();
  }

  public static ControllerFireTvFragmentViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ControllerFireTvFragmentViewModel newInstance() {
    // There is no caching here; any single-instance behaviour has to come from the component that
    // uses this factory.
    return new ControllerFireTvFragmentViewModel();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on the first create() call, which makes the singleton lazy
     * and thread-safe without a lock.
     */
    private static final ControllerFireTvFragmentViewModelFactory INSTANCE = new ControllerFireTvFragmentViewModelFactory();
  }
}
