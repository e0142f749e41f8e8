package com.ralretia.vn.b1_project;

import android.app.Application;

import androidx.annotation.CallSuper;

public abstract class BaseApplication extends Application implements
    h7.d_2 {

  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return  DaggerHiltComponents.builder()
                  .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this))
                  .build();
            }
          });

  /**
   * Guards injectIfNecessary so the application is injected at most once, even if the method is
   * called again.
   */
  private boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager g() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AppComponent) o()).inject((RalretiaApplication) h7.i_2.a(this));
    }
  }

  @Override
  public final Object o() {
    return g().o();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // A subclass that calls super.onCreate first gets its fields injected before its own onCreate
    // code runs.
    injectIfNecessary();
    super.onCreate();
  }
}
