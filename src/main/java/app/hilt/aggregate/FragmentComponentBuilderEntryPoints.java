/*
 * Installs Hilt's fragment component builder entry point into ActivityComponent, the route by
 * which an activity's component creates fragment components.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
)
public class FragmentComponentBuilderEntryPoints {
}
