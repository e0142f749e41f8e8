/*
 * Creates FAQViewModel instances through its no-argument constructor, returning a new one from
 * each get or newInstance call. create returns one shared factory, built by the holder class on
 * first use.
 */
package com.ralretia.vn.b1_project.ui.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FAQViewModel_Factory implements Factory<FAQViewModel> {
  @Override
  public FAQViewModel get() {
    return newInstance();
  }

  public static FAQViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FAQViewModel newInstance() {
    return new FAQViewModel();
  }

  private static final class InstanceHolder {
    private static final FAQViewModel_Factory INSTANCE = new FAQViewModel_Factory();
  }
}
