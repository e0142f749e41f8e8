/*
 * Dagger factory for the RemoteViewModel key string. get() and newInstance() read the string from
 * RemoteKeyModule.providesViewModelKey() and check that it is not null. create() hands out one
 * shared factory held by InstanceHolder.
 */
package com.ralretia.vn.b1_project.ui.home.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RemoteKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static RemoteKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // checkNotNullFromProvides throws if the provider returns null; here the provider returns a
    // constant, so the check always passes.
    return Preconditions.checkNotNullFromProvides(RemoteHiltModule.RemoteKeyModule.providesViewModelKey());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first create() call, and class initialization makes
     * the singleton thread-safe without locking.
     */
    private static final RemoteKeySetFactory INSTANCE = new RemoteKeySetFactory();
  }
}
