/*
 * Dagger factory for SplashViewModel, whose one dependency is a DummyRepository. It holds a
 * Provider rather than a repository, so each get asks the provider again before building a new
 * view model. Whether that repository is fresh or shared depends on its binding. create makes a
 * new factory on every call, and newInstance builds a view model from a repository already in
 * hand.
 */
package com.ralretia.vn.b1_project.ui.splash;

import com.ralretia.vn.data.repositories.dummy.DummyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * Queried once per get call, not once at construction.
   */
  private final Provider<DummyRepository> dummyRepositoryProvider;

  public SplashViewModelFactory(Provider<DummyRepository> dummyRepositoryProvider) {
    this.dummyRepositoryProvider = dummyRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(dummyRepositoryProvider.get());
  }

  public static SplashViewModelFactory create(
      Provider<DummyRepository> dummyRepositoryProvider) {
    return new SplashViewModelFactory(dummyRepositoryProvider);
  }

  public static SplashViewModel newInstance(DummyRepository dummyRepository) {
    return new SplashViewModel(dummyRepository);
  }
}
