/*
 * Builds DummyRepositoryImpl instances for Dagger from an Application and an ApiService, each
 * supplied through a Provider. Its scope metadata is empty and it keeps no instance, so every
 * get() yields a new repository. DummyRepositoryProvider can then expose that repository as the
 * DummyRepository interface.
 */
package com.ralretia.vn.data.repositories.dummy;

import javax.inject.Provider;

import android.app.Application;

import api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DummyRepositoryFactory implements Factory<DummyRepositoryImpl> {

    private final Provider<Application> applicationProvider;
    private final Provider<ApiService> apiProvider;

    public DummyRepositoryFactory(Provider<Application> applicationProvider,
                                  Provider<ApiService> apiProvider) {
        this.applicationProvider = applicationProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public DummyRepositoryImpl get() {
        // Resolves both dependencies at call time, so whether they are shared or fresh is up to
        // the providers.
        return newInstance(applicationProvider.get(), apiProvider.get());
    }

    public static DummyRepositoryFactory create(Provider<Application> applicationProvider,
                                                Provider<ApiService> apiProvider) {
        return new DummyRepositoryFactory(applicationProvider, apiProvider);
    }

    /**
     * Static path for callers that already hold both dependencies.
     */
    public static DummyRepositoryImpl newInstance(Application application,
                                                 ApiService apiService) {
        return new DummyRepositoryImpl(application, apiService);
    }
}
