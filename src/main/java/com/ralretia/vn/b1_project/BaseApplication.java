/*
 * Sets up Hilt dependency injection for the application. A component manager holds a supplier that
 * builds the root component from DaggerHiltComponents, passing this application as its context.
 * onCreate injects the application before the framework's own onCreate runs. generatedComponent
 * forwards to that manager. injectIfNecessary casts the component to AppComponent and this
 * instance to RalretiaApplication, so that cast fails for any other subclass.
 */
package com.ralretia.vn.b1_project;

import android.app.Application;

import androidx.annotation.CallSuper;

public abstract class BaseApplication extends Application implements
    dagger.hilt.internal.GeneratedComponentManagerHolder {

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

  private boolean injected = false;

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    // The flag is set before inject runs, so any later call is skipped, including one made during
    // the injection itself.
    if (!injected) {
      injected = true;
      ((AppComponent) generatedComponent()).inject((RalretiaApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
