package com.ralretia.vn.resource_di.di;

import aa.c_2;

import android.app.Application;

import com.ralretia.vn.data.repositories.read_file.ReadFileLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no scope. This factory keeps no instance, so each get() asks RepositoryModule again with the
 * current application.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadFileLocalDataSourceProvider implements Factory<ReadFileLocalDataSource> {

    private final c_2<Application> applicationProvider;

    public ReadFileLocalDataSourceProvider(c_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ReadFileLocalDataSource get() {
        return provideReadFileLocalDataSource(applicationProvider.get());
    }

    public static ReadFileLocalDataSourceProvider create(c_2<Application> applicationProvider) {
        return new ReadFileLocalDataSourceProvider(applicationProvider);
    }

    /**
     * Throws when RepositoryModule returns null for the given application.
     */
    public static ReadFileLocalDataSource provideReadFileLocalDataSource(Application application) {
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideReadFileLocalDataSource(application));
    }
}
