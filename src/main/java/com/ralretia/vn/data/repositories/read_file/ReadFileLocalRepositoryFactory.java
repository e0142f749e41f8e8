/*
 * Builds ReadFileLocalRepositoryImpl instances for Dagger from a Provider of
 * ReadFileLocalDataSource, such as ReadFileLocalDataSourceProvider. Its scope metadata is empty
 * and it keeps no instance, so each get() creates a new repository. ReadFileRepositoryProvider can
 * then expose that repository as ReadFileRepository.
 */
package com.ralretia.vn.data.repositories.read_file;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadFileLocalRepositoryFactory implements Factory<ReadFileLocalRepositoryImpl> {

    private final Provider<ReadFileLocalDataSource> localDataSourceProvider;

    public ReadFileLocalRepositoryFactory(Provider<ReadFileLocalDataSource> localDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public ReadFileLocalRepositoryImpl get() {
        // The data source is fetched on every call, not at construction.
        return newInstance(localDataSourceProvider.get());
    }

    public static ReadFileLocalRepositoryFactory create(Provider<ReadFileLocalDataSource> localDataSourceProvider) {
        return new ReadFileLocalRepositoryFactory(localDataSourceProvider);
    }

    public static ReadFileLocalRepositoryImpl newInstance(ReadFileLocalDataSource localDataSource) {
        return new ReadFileLocalRepositoryImpl(localDataSource);
    }
}
