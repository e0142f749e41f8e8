/*
 * Binds repository interfaces to their implementations for the whole app. The repositories are
 * singletons, so every injection point shares one instance. The local data source is built from
 * the Application each time it is requested.
 */
package com.ralretia.vn.resource_di.di

import android.app.Application
import com.ralretia.vn.data.repositories.dummy.DummyRepository
import com.ralretia.vn.data.repositories.dummy.DummyRepositoryImpl
import com.ralretia.vn.data.repositories.read_file.ReadFileLocalDataSource
import com.ralretia.vn.data.repositories.read_file.ReadFileLocalRepositoryImpl
import com.ralretia.vn.data.repositories.read_file.ReadFileRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun provideDummyRepository(impl: DummyRepositoryImpl): DummyRepository = impl

    /**
     * Unscoped: every injection builds a new data source. The singleton
     * ReadFileLocalRepositoryImpl still holds only the one it received.
     */
    @Provides
    fun provideReadFileLocalDataSource(application: Application): ReadFileLocalDataSource =
        ReadFileLocalDataSource(application)

    @Provides
    @Singleton
    fun provideReadFileRepository(impl: ReadFileLocalRepositoryImpl): ReadFileRepository = impl
}
