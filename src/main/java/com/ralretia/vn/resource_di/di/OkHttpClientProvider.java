package com.ralretia.vn.resource_di.di;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * DI factory for OkHttpClient.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientProvider implements Factory<OkHttpClient> {

    /**
     * The interceptor that NetworkModule places around the client.
     */
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    public OkHttpClientProvider(Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is resolved on each call, then passed to the module.
        return provideOkHttpClient(loggingInterceptorProvider.get());
    }

    /**
     * Routes the interceptor input from LoggingInterceptorProvider or any other Provider. The
     * built client goes to ApiServiceProvider; the Singleton scope exists only as metadata, since
     * no client is stored here.
     */
    public static OkHttpClientProvider create(Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new OkHttpClientProvider(loggingInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        // A null client from the module triggers an exception rather than being injected.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor));
    }
}
