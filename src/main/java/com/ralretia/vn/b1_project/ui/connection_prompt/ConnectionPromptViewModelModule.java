package com.ralretia.vn.b1_project.ui.connection_prompt;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import marker.h_2;
import marker.i_2;

@f7.a_2(
    topLevelClass = ConnectionPromptViewModel.class
)
public final class ConnectionPromptViewModelModule {
  /**
   * Holds the nested modules only and is never instantiated.
   */
  private ConnectionPromptViewModelModule() {
  }

  @h_2
  @InstallIn(x6.f_2.class)
  public abstract static class ConnectionPromptViewModelBindingModule {
    private ConnectionPromptViewModelBindingModule() {
    }

    /**
     * Puts the view model into the view-model map under its full class name.
     */
    @t7.d_2
    @t7.h_2("com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModel")
    @v6.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ConnectionPromptViewModel vm);
  }

  @h_2
  @InstallIn(x6.b_2.class)
  public static final class ConnectionPromptViewModelKeyModule {
    private ConnectionPromptViewModelKeyModule() {
    }

    /**
     * The returned string must equal the key on bindViewModel so the key set and the map agree.
     */
    @t7.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.ralretia.vn.b1_project.ui.connection_prompt.ConnectionPromptViewModel";
    }
  }
}
