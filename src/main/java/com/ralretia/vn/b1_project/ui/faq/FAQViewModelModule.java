package com.ralretia.vn.b1_project.ui.faq;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import marker.h_2;
import marker.i_2;

import x6.f_2;

@f7.a_2(
    topLevelClass = FAQViewModel.class
)
public final class FAQViewModelModule {
  /**
   * Holds the nested modules only and is never instantiated.
   */
  private FAQViewModelModule() {
  }

  @h_2
  @InstallIn(f_2.class)
  public abstract static class FAQViewModelBindingModule {
    private FAQViewModelBindingModule() {
    }

    /**
     * Puts FAQViewModel into the view-model map under its full class name.
     */
    @t7.d_2
    @t7.h_2("com.ralretia.vn.b1_project.ui.faq.FAQViewModel")
    @v6.a_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FAQViewModel vm);
  }

  @h_2
  @InstallIn(x6.b_2.class)
  public static final class FAQViewModelKeyModule {
    private FAQViewModelKeyModule() {
    }

    /**
     * Must return exactly the key on bindViewModel, or the key set and the map disagree.
     */
    @t7.e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.ralretia.vn.b1_project.ui.faq.FAQViewModel";
    }
  }
}
