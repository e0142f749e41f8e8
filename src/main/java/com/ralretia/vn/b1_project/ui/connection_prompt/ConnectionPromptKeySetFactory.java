/*
 * Supplies ConnectionPromptViewModel's key string to Hilt's ViewModel key set. get and
 * provideKeySet both read the key from ConnectionPromptViewModelKeyModule and pass it through
 * checkNotNullFromProvides, which throws if the provider returns null. create returns one shared
 * instance, which the holder class builds on its first access.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConnectionPromptKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ConnectionPromptKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(ConnectionPromptViewModelModule.ConnectionPromptViewModelKeyModule.viewModelKey());
  }

  private static final class InstanceHolder {
    private static final ConnectionPromptKeySetFactory INSTANCE = new ConnectionPromptKeySetFactory();
  }
}
