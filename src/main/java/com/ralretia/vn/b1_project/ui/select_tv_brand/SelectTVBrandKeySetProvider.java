/*
 * Supplies the TV-brand view model's class name as a Hilt view-model key, through one shared
 * instance that holds no state.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectTVBrandKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static SelectTVBrandKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SelectTVBrandViewModelModule.ViewModelKeyModule.viewModelClassName());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the single instance until create first loads it.
     */
    private static final SelectTVBrandKeySetProvider INSTANCE = new SelectTVBrandKeySetProvider();
  }
}
