/*
 * Supplies Dagger with a ReadFileLocalDataSource built by RepositoryModule from the Application.
 * Its scope metadata is empty and it keeps no state, so every get() returns whatever the module
 * produces for that call. ReadFileLocalRepositoryFactory takes this as its input.
 */
package com.ralretia.vn.resource_di.di;

import javax.inject.Provider;

import android.app.Application;

import com.ralretia.vn.data.repositories.read_file.ReadFileLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReadFileLocalDataSourceProvider implements Factory<ReadFileLocalDataSource> {

    private final Provider<Application> applicationProvider;

    public ReadFileLocalDataSourceProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ReadFileLocalDataSource get() {
        // The Application is taken from its Provider at call time.
        return provideReadFileLocalDataSource(applicationProvider.get());
    }

    public static ReadFileLocalDataSourceProvider create(Provider<Application> applicationProvider) {
        return new ReadFileLocalDataSourceProvider(applicationProvider);
    }

    public static ReadFileLocalDataSource provideReadFileLocalDataSource(Application application) {
        // Rejects a null module result with an exception.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideReadFileLocalDataSource(application));
    }
}
