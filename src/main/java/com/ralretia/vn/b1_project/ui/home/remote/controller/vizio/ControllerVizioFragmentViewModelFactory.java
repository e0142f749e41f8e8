package com.ralretia.vn.b1_project.ui.home.remote.controller.vizio;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.r_2;

/**
 * Stateless factory: create() always returns one shared instance, while get() and newInstance()
 * build a new view model on every call.
 */
@dagger.internal.e_2
@QualifierMetadata
@r_2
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

    private static final class InstanceHolder {
        private static final ControllerVizioFragmentViewModelFactory INSTANCE = new ControllerVizioFragmentViewModelFactory();
    }
}
