package com.ralretia.vn.data

import androidx.lifecycle.ViewModelProvider
import api.server.ApiStandInServer
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.ui.splash.SplashViewModel
import com.ralretia.vn.data.entities.DataState
import com.ralretia.vn.data.mmkv.MMKVCache
import com.ralretia.vn.data.models.DummyCategoryModel
import com.ralretia.vn.resource_di.di.NetworkModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The repository as the app's own Hilt graph hands it to the splash view model. */
@RunWith(RobolectricTestRunner::class)
class DummyRepositoryGraphTest {
    private lateinit var server: ApiStandInServer

    @Before
    fun setUp() {
        server = ApiStandInServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun splashRepositoryMergesServerCategoriesIntoCache() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val repository = ViewModelProvider(activity)[SplashViewModel::class.java].dummyRepository
        MMKVCache.saveListCategory(listOf(DummyCategoryModel("c1", "old", 9), DummyCategoryModel("gone", "x", 1)))
        server.putCategory("c2", "TVs", 2)
        server.putCategory("c1", "Remotes", 1)

        val last = repository.getDummyCategories().toList().last()

        val merged = listOf(DummyCategoryModel("c1", "Remotes", 1), DummyCategoryModel("c2", "TVs", 2))
        assertEquals(DataState.Success(merged), last)
        assertEquals(merged, MMKVCache.getListCategory())
    }
}
