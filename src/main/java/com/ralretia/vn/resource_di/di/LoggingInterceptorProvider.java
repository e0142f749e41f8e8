/*
 * Supplies Dagger with the HttpLoggingInterceptor built by NetworkModule, which
 * OkHttpClientProvider passes into the HTTP client. It has no dependencies, so one stateless
 * instance from a holder class serves every create() call.
 */
package com.ralretia.vn.resource_di.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LoggingInterceptorProvider implements Factory<HttpLoggingInterceptor> {
    @Override
    public HttpLoggingInterceptor get() {
        // Nothing is cached here: each get() calls the module again.
        return provideLoggingInterceptor();
    }

    public static LoggingInterceptorProvider create() {
        return LoggingInterceptorHolder.INSTANCE;
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }

    private static final class LoggingInterceptorHolder {
        /**
         * Created when the holder class first initializes.
         */
        private static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();
    }
}
