/*
 * Supplies the controller view model, which has no dependencies: get and the static newInstance
 * each return a new instance, while create always returns the same shared factory.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.vizio;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerVizioFragmentViewModelFactory implements Factory<ControllerVizioFragmentViewModel> {
    public ControllerVizioFragmentViewModelFactory() {
    }

    @Override
    public ControllerVizioFragmentViewModel get() {
        return newInstance();
    }

    public static ControllerVizioFragmentViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ControllerVizioFragmentViewModel newInstance() {
        return new ControllerVizioFragmentViewModel();
    }

    /**
     * The JVM runs this holder's initializer only on first access, so create gets a lazily built
     * singleton without explicit locking.
     */
    private static final class InstanceHolder {
        private static final ControllerVizioFragmentViewModelFactory INSTANCE = new ControllerVizioFragmentViewModelFactory();
    }
}
