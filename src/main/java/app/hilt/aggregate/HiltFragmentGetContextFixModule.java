/*
 * Installs Hilt's own FragmentGetContextFix module into SingletonComponent, recorded here so the
 * root processor includes it at assembly.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
)
public class HiltFragmentGetContextFixModule {
}
