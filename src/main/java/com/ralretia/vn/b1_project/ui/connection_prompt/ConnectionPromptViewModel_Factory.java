/*
 * Creates ConnectionPromptViewModel instances, whose constructor takes no arguments. get and
 * newInstance return a new ViewModel on every call. create returns one shared factory, held by the
 * holder class and built on first use.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionPromptViewModel_Factory implements Factory<ConnectionPromptViewModel> {
  @Override
  public ConnectionPromptViewModel get() {
    return newInstance();
  }

  public static ConnectionPromptViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectionPromptViewModel newInstance() {
    return new ConnectionPromptViewModel();
  }

  private static final class InstanceHolder {
    private static final ConnectionPromptViewModel_Factory INSTANCE = new ConnectionPromptViewModel_Factory();
  }
}
