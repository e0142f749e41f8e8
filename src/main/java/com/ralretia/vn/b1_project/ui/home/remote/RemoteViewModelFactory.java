/*
 * Dagger factory for RemoteViewModel, which has no dependencies. Each get() or newInstance()
 * builds a new view model through its no-argument constructor. create() returns one shared factory
 * held by the lazily initialized InstanceHolder.
 */
package com.ralretia.vn.b1_project.ui.home.remote;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteViewModelFactory implements Factory<RemoteViewModel> {
  @Override
  public RemoteViewModel get() {
    return newInstance();
  }

  public static RemoteViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteViewModel newInstance() {
    // This factory keeps no cache, so every call yields a distinct instance.
    return new RemoteViewModel();
  }

  private static final class InstanceHolder {
    private static final RemoteViewModelFactory INSTANCE = new RemoteViewModelFactory();
  }
}
