/*
 * Dagger factory that contributes the SplashViewModel key to the set qualified as
 * HiltViewModelMap.KeySet. get calls provideKeySet, which takes the string from the key module and
 * checks it with checkNotNullFromProvides, so a null would throw rather than be added. create
 * returns the single instance built lazily in InstanceHolder.
 */
package com.ralretia.vn.b1_project.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class SplashViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static SplashViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(SplashViewModelHiltModule.SplashViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final SplashViewModelKeySetProvider INSTANCE = new SplashViewModelKeySetProvider();
  }
}
