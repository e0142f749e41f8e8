/*
 * Supplies the controller view model, which takes no constructor arguments; get and the static
 * newInstance each build a new instance, and create returns a single shared factory.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.tcl;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ControllerTCLFragmentViewModelFactory implements Factory<ControllerTCLFragmentViewModel> {
    public ControllerTCLFragmentViewModelFactory() {
    }

    @Override
    public ControllerTCLFragmentViewModel get() {
        return newInstance();
    }

    public static ControllerTCLFragmentViewModelFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ControllerTCLFragmentViewModel newInstance() {
        return new ControllerTCLFragmentViewModel();
    }

    /**
     * INSTANCE is initialized only when this nested class is first touched, giving create a lazy
     * singleton without locks.
     */
    private static final class InstanceHolder {
        private static final ControllerTCLFragmentViewModelFactory INSTANCE = new ControllerTCLFragmentViewModelFactory();
    }
}
