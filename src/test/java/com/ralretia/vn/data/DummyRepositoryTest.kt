/*
 * Gets DummyRepository from the view model that the app's Hilt graph builds for MainActivity,
 * pointed at a local API server started per test. Each test fills the MMKV cache and the server,
 * then collects the repository's flow to the end. It checks both the emitted DataState and what
 * the cache holds afterwards. The base URL property is set before the activity is created and
 * cleared along with the server in tearDown.
 */
package com.ralretia.vn.data

import androidx.lifecycle.ViewModelProvider
import api.server.ApiStandInServer
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.ui.splash.SplashViewModel
import com.ralretia.vn.data.entities.DataState
import com.ralretia.vn.data.mmkv.MMKVCache
import com.ralretia.vn.data.models.DummyCategoryModel
import com.ralretia.vn.data.models.DummyModel
import com.ralretia.vn.data.repositories.dummy.DummyRepository
import com.ralretia.vn.resource_di.di.NetworkModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The repository as the app's own Hilt graph hands it to the splash view model. */
@RunWith(RobolectricTestRunner::class)
class DummyRepositoryTest {
    private lateinit var server: ApiStandInServer
    private lateinit var repository: DummyRepository

    @Before
    fun setUp() {
        // The server starts first, so baseUrl() carries the port it actually bound.
        server = ApiStandInServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Going through ViewModelProvider yields the injected instance, holding the repository the
        // graph provided.
        repository = ViewModelProvider(activity)[SplashViewModel::class.java].dummyRepository
    }

    @After
    fun tearDown() {
        server.stop()
        // Cleared so later tests do not reach a stopped server.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun categoriesFromServerMergeIntoCache() = runBlocking {
        // The cache holds c1 as old/9 and a row named gone; the server gets c2 before c1.
        MMKVCache.saveListCategory(listOf(DummyCategoryModel("c1", "old", 9), DummyCategoryModel("gone", "x", 1)))
        server.putCategory("c2", "TVs", 2)
        server.putCategory("c1", "Remotes", 1)

        val last = repository.getDummyCategories().toList().last()

        // Server values win for c1, and gone is dropped because the server lacks it. The list
        // comes back ordered by the third field, 1 then 2, not in the order the server received
        // them.
        val merged = listOf(DummyCategoryModel("c1", "Remotes", 1), DummyCategoryModel("c2", "TVs", 2))
        assertEquals(DataState.Success(merged), last)
        assertEquals(merged, MMKVCache.getListCategory())
    }

    @Test
    fun fetchMergesServerListIntoCache() = runBlocking {
        val cached = DummyModel("d1", "c1", 9, "old", "/files/d1.png")
        MMKVCache.saveListDummy(listOf(cached, DummyModel("gone", "c1", 1, "x", "")), "c1", true)
        // d3 belongs to c2 and so stays out of the c1 list.
        server.putDummy("d1", "c1", 2, "http://cdn/d1")
        server.putDummy("d2", "c1", 1, "http://cdn/d2")
        server.putDummy("d3", "c2", 0, "http://cdn/d3")

        val states = repository.getDummyList("c1").toList()

        // d1 takes the server's order and URL but keeps the cached local path /files/d1.png.
        // Sorting by the third field puts d2 (1) before d1 (2).
        val merged = listOf(DummyModel("d2", "c1", 1, "http://cdn/d2", ""), DummyModel("d1", "c1", 2, "http://cdn/d1", "/files/d1.png"))
        // The first state is Loading with the cache as it was, before the server answers.
        assertEquals(DataState.Loading(listOf(cached, DummyModel("gone", "c1", 1, "x", ""))), states[0])
        assertEquals(DataState.Success(merged), states[1])
        assertEquals(merged, MMKVCache.getListDummy("c1"))
    }

    @Test
    fun failedRequestGivesErrorWithCachedData() = runBlocking {
        val cached = listOf(DummyModel("d1", "c1", 9, "old", ""))
        MMKVCache.saveListDummy(cached, "c1", true)
        // Stopping the server makes the request fail.
        server.stop()

        val last = repository.getDummyList("c1").toList().last()

        assertTrue(last is DataState.Error)
        // The error carries the cached list, and the cache is left as it was.
        assertEquals(cached, (last as DataState.Error).data)
        assertEquals(cached, MMKVCache.getListDummy("c1"))
    }

    @Test
    fun saveReachesServerAndKeepsCategoryCache() = runBlocking {
        val other = DummyModel("d1", "c1", 1, "http://cdn/d1", "")
        MMKVCache.saveListDummy(listOf(other), "c1", true)

        val last = repository.saveDummy(DummyModel("d9", "c1", 3, "http://cdn/d9", "/files/d9")).toList().last()

        assertEquals(DataState.Success(DummyModel("d9", "c1", 3, "http://cdn/d9", "/files/d9")), last)
        // The server stored exactly one dummy, serialized with its id.
        assertTrue(server.dummies().single().contains("\"id\":\"d9\""))
        // The saved d9 is added to the c1 cache after the existing d1 rather than replacing it.
        assertEquals(listOf("d1", "d9"), MMKVCache.getListDummy("c1").map { it.id })
    }
}
