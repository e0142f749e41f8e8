/*
 * Supplies FeedBackViewModel instances to Dagger: get and newInstance both call the no-argument
 * constructor, so every call yields a new view model, while create always returns one shared
 * factory.
 */
package com.ralretia.vn.b1_project.ui.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedBackViewModelFactory implements Factory<FeedBackViewModel> {
  @Override
  public FeedBackViewModel get() {
    return newInstance();
  }

  public static FeedBackViewModelFactory create() {
    // The nested holder class is initialized on first access, so the single factory is built
    // lazily without locking.
    return InstanceHolder.INSTANCE;
  }

  public static FeedBackViewModel newInstance() {
    return new FeedBackViewModel();
  }

  private static final class InstanceHolder {
    private static final FeedBackViewModelFactory INSTANCE = new FeedBackViewModelFactory();
  }
}
