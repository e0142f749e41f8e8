/*
 * Provides the string under which LanguageViewModel joins Hilt's view-model key set, by delegating
 * to LanguageViewModelKeyModule. get() and provideKeySet() yield the same value, and create()
 * returns one shared provider.
 */
package com.ralretia.vn.b1_project.ui.language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LanguageViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static LanguageViewModelKeySetProvider create() {
    return LanguageViewModelKeySetProviderHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a null key can never be
   * added to the set.
   */
  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(
        LanguageViewModelModule.LanguageViewModelKeyModule.provideLanguageViewModelKey());
  }

  private static final class LanguageViewModelKeySetProviderHolder {
    private static final LanguageViewModelKeySetProvider INSTANCE = new LanguageViewModelKeySetProvider();
  }
}
