/*
 * Dagger factory for SearchForDeviceViewModel, which has no constructor dependencies. The factory
 * is one shared stateless instance, while get and newInstance build a new view model on every
 * call.
 */
package com.ralretia.vn.b1_project.ui.search_for_device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchForDeviceViewModelFactory implements Factory<SearchForDeviceViewModel> {
  @Override
  public SearchForDeviceViewModel get() {
    return newInstance();
  }

  public static SearchForDeviceViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchForDeviceViewModel newInstance() {
    return new SearchForDeviceViewModel();
  }

  private static final class InstanceHolder {
    private static final SearchForDeviceViewModelFactory INSTANCE = new SearchForDeviceViewModelFactory();
  }
}
