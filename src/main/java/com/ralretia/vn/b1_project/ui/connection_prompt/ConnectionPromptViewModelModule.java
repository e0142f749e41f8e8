/*
 * Registers ConnectionPromptViewModel with Hilt in two parts. The binding module, installed in the
 * ViewModel component, binds the instance into the ViewModel map under the class's full name. The
 * key module, installed in the activity-retained component, adds that same name to the key set,
 * which marks the class as a Hilt ViewModel.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ConnectionPromptViewModel.class
)
public final class ConnectionPromptViewModelModule {
  private ConnectionPromptViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ConnectionPromptViewModelBindingModule {
    private ConnectionPromptViewModelBindingModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModel")
    @dagger.Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ConnectionPromptViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ConnectionPromptViewModelKeyModule {
    private ConnectionPromptViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModel";
    }
  }
}
