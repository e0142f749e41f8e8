/*
 * Marker whose annotation lets Hilt install the view-component builder entry point into the
 * activity component.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class ActivityViewComponentBuilderEntryPoints {
}
