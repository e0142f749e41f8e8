/*
 * Hilt metadata that installs the AppComponent entry point into SingletonComponent when the
 * component tree is built.
 */
package aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.ralretia.vn.b1_project.AppComponent"
)
public class ApplicationEntryPoints {
}
