package com.ralretia.vn.data.repositories.read_file;

import aa.c_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no scope, so each get() builds a new ReadFileLocalRepositoryImpl from a freshly fetched data
 * source.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadFileLocalRepositoryFactory implements Factory<ReadFileLocalRepositoryImpl> {

    private final c_2<ReadFileLocalDataSource> localDataSourceProvider;

    public ReadFileLocalRepositoryFactory(c_2<ReadFileLocalDataSource> localDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public ReadFileLocalRepositoryImpl get() {
        return newInstance(localDataSourceProvider.get());
    }

    public static ReadFileLocalRepositoryFactory create(c_2<ReadFileLocalDataSource> localDataSourceProvider) {
        return new ReadFileLocalRepositoryFactory(localDataSourceProvider);
    }

    public static ReadFileLocalRepositoryImpl newInstance(ReadFileLocalDataSource localDataSource) {
        return new ReadFileLocalRepositoryImpl(localDataSource);
    }
}
