/*
 * Dagger factory for the ControllerFireTvFragmentViewModel key string. get() delegates to
 * newInstance(), which reads the string from ControllerFireTvKeyModule.providesViewModelKey() and
 * checks that it is not null. create() returns one shared factory held by InstanceHolder.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.fire_tv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ControllerFireTvKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static ControllerFireTvKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // checkNotNullFromProvides throws if the provider yields null; the provider returns a
    // constant, so the check always passes.
    return Preconditions.checkNotNullFromProvides(ControllerFireTvHiltModule.ControllerFireTvKeyModule.providesViewModelKey());
  }

  private static final class InstanceHolder {
    /**
     * The holder is loaded on the first create() call, which gives a lazy, thread-safe singleton.
     */
    private static final ControllerFireTvKeySetFactory INSTANCE = new ControllerFireTvKeySetFactory();
  }
}
