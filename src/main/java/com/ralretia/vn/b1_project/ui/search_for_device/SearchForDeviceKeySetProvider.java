/*
 * Supplies the search-for-device view model's class name as a Hilt view-model key, through one
 * shared instance that holds no state.
 */
package com.ralretia.vn.b1_project.ui.search_for_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchForDeviceKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static SearchForDeviceKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SearchForDeviceViewModelModule.ViewModelKeyModule.viewModelClassName());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the single instance until create first loads it.
     */
    private static final SearchForDeviceKeySetProvider INSTANCE = new SearchForDeviceKeySetProvider();
  }
}
