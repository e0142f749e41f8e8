/*
 * Binds the ReadFileRepository interface to ReadFileLocalRepositoryImpl by passing an
 * implementation through RepositoryModule. Data can run from the Application through
 * ReadFileLocalDataSourceProvider, then ReadFileLocalRepositoryFactory, then here. The Singleton
 * scope is only declared as metadata; this class holds nothing between calls, so each get()
 * requests an implementation from its Provider again.
 */
package com.ralretia.vn.resource_di.di;

import javax.inject.Provider;

import com.ralretia.vn.data.repositories.read_file.ReadFileLocalRepositoryImpl;
import com.ralretia.vn.data.repositories.read_file.ReadFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ReadFileRepositoryProvider implements Factory<ReadFileRepository> {

    private final Provider<ReadFileLocalRepositoryImpl> readFileLocalRepositoryImplProvider;

    public ReadFileRepositoryProvider(Provider<ReadFileLocalRepositoryImpl> readFileLocalRepositoryImplProvider) {
        this.readFileLocalRepositoryImplProvider = readFileLocalRepositoryImplProvider;
    }

    @Override
    public ReadFileRepository get() {
        // The implementation is fetched before the module call on every invocation.
        return provideReadFileRepository(readFileLocalRepositoryImplProvider.get());
    }

    public static ReadFileRepositoryProvider create(Provider<ReadFileLocalRepositoryImpl> readFileLocalRepositoryImplProvider) {
        return new ReadFileRepositoryProvider(readFileLocalRepositoryImplProvider);
    }

    public static ReadFileRepository provideReadFileRepository(ReadFileLocalRepositoryImpl impl) {
        // A null module result throws instead of being injected.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideReadFileRepository(impl));
    }
}
