/*
 * Tells Hilt's root processor to install the remote screen's ViewModel binds module into
 * ViewModelComponent when it builds components.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.ralretia.vn.b1_project.ui.home.remote.RemoteHiltModule.RemoteBindsModule"
)
public class RemoteViewModelBindsModule {
}
