/*
 * Supplies FAQViewModel's key string to Hilt's ViewModel key set. get and provideKeySet read the
 * key from FAQViewModelKeyModule through checkNotNullFromProvides, which throws on null. create
 * returns one shared instance, built by the holder class on its first access.
 */
package com.ralretia.vn.b1_project.ui.faq;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FAQKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static FAQKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(FAQViewModelModule.FAQViewModelKeyModule.viewModelKey());
  }

  private static final class InstanceHolder {
    private static final FAQKeySetFactory INSTANCE = new FAQKeySetFactory();
  }
}
