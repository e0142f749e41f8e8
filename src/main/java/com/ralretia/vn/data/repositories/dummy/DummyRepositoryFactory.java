package com.ralretia.vn.data.repositories.dummy;

import aa.c_2;

import android.app.Application;

import api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no scope, so every get() fetches both dependencies again and builds a new
 * DummyRepositoryImpl.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DummyRepositoryFactory implements Factory<DummyRepositoryImpl> {

    private final c_2<Application> applicationProvider;
    private final c_2<ApiService> apiProvider;

    public DummyRepositoryFactory(c_2<Application> applicationProvider,
                                  c_2<ApiService> apiProvider) {
        this.applicationProvider = applicationProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public DummyRepositoryImpl get() {
        return newInstance(applicationProvider.get(), apiProvider.get());
    }

    public static DummyRepositoryFactory create(c_2<Application> applicationProvider,
                                                c_2<ApiService> apiProvider) {
        return new DummyRepositoryFactory(applicationProvider, apiProvider);
    }

    /**
     * Builds the instance straight from given arguments. The argument order must match the
     * DummyRepositoryImpl constructor.
     */
    public static DummyRepositoryImpl newInstance(Application application,
                                                 ApiService apiService) {
        return new DummyRepositoryImpl(application, apiService);
    }
}
