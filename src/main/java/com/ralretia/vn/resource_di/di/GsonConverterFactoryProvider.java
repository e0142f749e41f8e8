/*
 * Supplies Dagger with the GsonConverterFactory built by NetworkModule, which ApiServiceProvider
 * takes as input. Because it has no dependencies, create() hands out one shared factory object
 * held in a nested class.
 */
package com.ralretia.vn.resource_di.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.gson.GsonConverterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
    @Override
    public GsonConverterFactory get() {
        // Each call asks the module again.
        return provideGsonConverterFactory();
    }

    public static GsonConverterFactoryProvider create() {
        // The holder idiom creates the shared object on first use, and class initialization
        // guarantees there is only one.
        return GsonConverterFactoryHolder.INSTANCE;
    }

    public static GsonConverterFactory provideGsonConverterFactory() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactory());
    }

    private static final class GsonConverterFactoryHolder {
        private static final GsonConverterFactoryProvider INSTANCE = new GsonConverterFactoryProvider();
    }
}
