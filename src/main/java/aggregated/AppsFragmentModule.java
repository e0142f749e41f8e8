/*
 * Hilt metadata that installs AppsFragmentModule into FragmentComponent, so fragment injection can
 * use its bindings.
 */
package aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    modules = "com.ralretia.vn.b1_project.ui.home.apps.AppsFragmentModule"
)
public class AppsFragmentModule {
}
