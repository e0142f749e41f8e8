/*
 * Supplies the controller view model, which needs no dependencies: get and the static newInstance
 * each construct a fresh instance, while create returns one shared factory.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.sony;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerSonyFragmentViewModelFactory implements Factory<ControllerSonyFragmentViewModel> {
    public ControllerSonyFragmentViewModelFactory() {
    }

    @Override
    public ControllerSonyFragmentViewModel get() {
        return newInstance();
    }

    public static ControllerSonyFragmentViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ControllerSonyFragmentViewModel newInstance() {
        return new ControllerSonyFragmentViewModel();
    }

    /**
     * The JVM initializes this holder only when INSTANCE is first read, so create builds its
     * singleton lazily and without explicit locking.
     */
    private static final class InstanceHolder {
        private static final ControllerSonyFragmentViewModelFactory INSTANCE = new ControllerSonyFragmentViewModelFactory();
    }
}
