/*
 * Binds the DummyRepository interface to its implementation. It takes a DummyRepositoryImpl from
 * its Provider, such as DummyRepositoryFactory, and passes it through RepositoryModule. The
 * Singleton scope appears only as metadata, and get() stores nothing between calls.
 */
package com.ralretia.vn.resource_di.di;

import javax.inject.Provider;

import com.ralretia.vn.data.repositories.dummy.DummyRepository;
import com.ralretia.vn.data.repositories.dummy.DummyRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DummyRepositoryProvider implements Factory<DummyRepository> {

    private final Provider<DummyRepositoryImpl> dummyRepositoryImplProvider;

    public DummyRepositoryProvider(Provider<DummyRepositoryImpl> dummyRepositoryImplProvider) {
        this.dummyRepositoryImplProvider = dummyRepositoryImplProvider;
    }

    @Override
    public DummyRepository get() {
        // Each call obtains an implementation first, so whether callers share one depends on the
        // impl provider.
        return provideDummyRepository(dummyRepositoryImplProvider.get());
    }

    public static DummyRepositoryProvider create(Provider<DummyRepositoryImpl> dummyRepositoryImplProvider) {
        return new DummyRepositoryProvider(dummyRepositoryImplProvider);
    }

    public static DummyRepository provideDummyRepository(DummyRepositoryImpl impl) {
        // Rejects a null module result with an exception.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDummyRepository(impl));
    }
}
