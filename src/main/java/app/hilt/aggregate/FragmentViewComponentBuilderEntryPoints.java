/*
 * Installs Hilt's view-with-fragment component builder entry point into FragmentComponent, letting
 * a fragment's component build components for views it hosts.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
)
public class FragmentViewComponentBuilderEntryPoints {
}
