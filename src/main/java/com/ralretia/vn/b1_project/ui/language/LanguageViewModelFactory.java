/*
 * Dagger factory for LanguageViewModel: get() and newInstance() each build a new view model with
 * no arguments, while create() always returns one shared factory object.
 */
package com.ralretia.vn.b1_project.ui.language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LanguageViewModelFactory implements Factory<LanguageViewModel> {
  @Override
  public LanguageViewModel get() {
    return newInstance();
  }

  public static LanguageViewModelFactory create() {
    return LanguageViewModelFactoryHolder.INSTANCE;
  }

  public static LanguageViewModel newInstance() {
    return new LanguageViewModel();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization makes that happen once.
   */
  private static final class LanguageViewModelFactoryHolder {
    private static final LanguageViewModelFactory INSTANCE = new LanguageViewModelFactory();
  }
}
