/*
 * Supplies HomeViewModel instances to Dagger: get calls newInstance, which uses the no-argument
 * constructor, so each request returns a new view model; create returns one shared factory.
 */
package com.ralretia.vn.b1_project.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  @Override
  public HomeViewModel get() {
    return newInstance();
  }

  public static HomeViewModelFactory create() {
    // The holder class initializes on first access, giving a lazy singleton without locks.
    return InstanceHolder.INSTANCE;
  }

  public static HomeViewModel newInstance() {
    return new HomeViewModel();
  }

  private static final class InstanceHolder {
    private static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();
  }
}
