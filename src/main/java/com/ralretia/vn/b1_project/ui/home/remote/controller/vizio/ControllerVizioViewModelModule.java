/*
 * Registers the controller view model with Hilt in two pieces. One module binds the instance into
 * a string-keyed view model map in the view-model component. The other adds the same string to a
 * key set in the activity-retained component. The two literals must match each other and the view
 * model's fully qualified class name, since lookups use that key and any mismatch leaves the view
 * model unresolved.
 */
package com.ralretia.vn.b1_project.ui.home.remote.controller.vizio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = ControllerVizioFragmentViewModel.class)
public final class ControllerVizioViewModelModule {
    private ControllerVizioViewModelModule() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        /**
         * Binds maps the concrete view model to the ViewModel type without a method body, so
         * instances are built by the view model's own factory.
         */
        @IntoMap
        @StringKey("com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragmentViewModel")
        @Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(ControllerVizioFragmentViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeyProvider {
        private ViewModelKeyProvider() {
        }

        /**
         * IntoSet adds this key to a set that other modules also contribute to, so each view model
         * keeps its own entry instead of replacing another.
         */
        @IntoSet
        @Provides
        @HiltViewModelMap.KeySet
        public static String getViewModelKey() {
            return "com.ralretia.vn.b1_project.ui.home.remote.controller.vizio.ControllerVizioFragmentViewModel";
        }
    }
}
