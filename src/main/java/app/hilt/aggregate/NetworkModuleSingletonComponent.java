/*
 * Installs the network module into SingletonComponent, so its bindings are shared for the whole
 * application.
 */
package app.hilt.aggregate;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.ralretia.vn.resource_di.di.NetworkModule"
)
public class NetworkModuleSingletonComponent {
}
