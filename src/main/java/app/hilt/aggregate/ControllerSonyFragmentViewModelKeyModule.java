/*
 * Tells Hilt's root processor to install this controller's ViewModel key provider module into
 * ActivityRetainedComponent, paired with its binding module.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.ralretia.vn.b1_project.ui.home.remote.controller.sony.ControllerSonyViewModelModule.ViewModelKeyProvider"
)
public class ControllerSonyFragmentViewModelKeyModule {
}
