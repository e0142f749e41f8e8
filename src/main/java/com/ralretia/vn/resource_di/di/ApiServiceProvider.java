/*
 * Supplies ApiService to Dagger by handing an OkHttpClient and a GsonConverterFactory to
 * NetworkModule. Those inputs come from Providers that OkHttpClientProvider and
 * GsonConverterFactoryProvider can fill, and DummyRepositoryFactory takes the result. The
 * Singleton scope is recorded only as metadata; this class keeps no instance, so each get() asks
 * the module again.
 */
package com.ralretia.vn.resource_di.di;

import javax.inject.Provider;

import api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ApiServiceProvider implements Factory<ApiService> {

    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<GsonConverterFactory> gsonConverterProvider;

    public ApiServiceProvider(Provider<OkHttpClient> okHttpClientProvider,
                              Provider<GsonConverterFactory> gsonConverterProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonConverterProvider = gsonConverterProvider;
    }

    @Override
    public ApiService get() {
        // Both dependencies are resolved before the module call, client first and then converter.
        return provideApiService(okHttpClientProvider.get(), gsonConverterProvider.get());
    }

    public static ApiServiceProvider create(Provider<OkHttpClient> okHttpClientProvider,
                                            Provider<GsonConverterFactory> gsonConverterProvider) {
        return new ApiServiceProvider(okHttpClientProvider, gsonConverterProvider);
    }

    public static ApiService provideApiService(OkHttpClient okHttpClient,
                                               GsonConverterFactory gsonConverterFactory) {
        // If the module returns null, Dagger throws here instead of injecting null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(okHttpClient, gsonConverterFactory));
    }
}
