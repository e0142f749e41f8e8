/*
 * Base activity that injects MainActivity's dependencies once a context is available. Both
 * constructors register a listener that calls inject. inject gets the component from a lazily
 * built ActivityComponentManager, casts it to MainActivityEntryPoint and injects the activity,
 * with the injected flag making this run at most once. The default ViewModel factory is wrapped so
 * that Hilt can supply ViewModels.
 */
package com.ralretia.vn.b1_project.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_MainActivity() {
        registerInjectionListener();
    }

    Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Injection waits for this callback rather than running in the constructor, because
        // building the component needs the activity's context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The check outside the lock keeps later calls lock-free. The second check inside the lock
        // stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager ({@link ActivityComponentManager}) to be
     * used in {@link #g}.
     *
     * <p>Override this method to return custom component managers.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated context callback does not inject a
        // second time.
        if (!injected) {
            injected = true;
            ((MainActivityEntryPoint) generatedComponent()).inject(((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
