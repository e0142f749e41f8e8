/*
 * Records for Hilt's root processor that the main activity's entry point interface is installed
 * into ActivityComponent.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.ralretia.vn.b1_project.ui.MainActivityEntryPoint"
)
public class MainActivityEntryPoints {
}
