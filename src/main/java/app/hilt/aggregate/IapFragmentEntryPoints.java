/*
 * Records for Hilt's root processor that the in-app purchase fragment's entry point is installed
 * into FragmentComponent.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.ralretia.vn.b1_project.ui.iap.IapFragmentComponent"
)
public class IapFragmentEntryPoints {
}
