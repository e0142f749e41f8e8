package com.ralretia.vn.data

import android.app.Application
import api.server.ApiStandInServer
import com.ralretia.vn.data.entities.DataState
import com.ralretia.vn.data.mmkv.MMKVCache
import com.ralretia.vn.data.models.DummyModel
import com.ralretia.vn.data.repositories.dummy.DummyRepository
import com.ralretia.vn.data.repositories.dummy.DummyRepositoryFactory
import com.ralretia.vn.resource_di.di.ApiServiceProvider
import com.ralretia.vn.resource_di.di.DummyRepositoryProvider
import com.ralretia.vn.resource_di.di.GsonConverterFactoryProvider
import com.ralretia.vn.resource_di.di.LoggingInterceptorProvider
import com.ralretia.vn.resource_di.di.NetworkModule
import com.ralretia.vn.resource_di.di.OkHttpClientProvider
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DummyRepositoryTest {
    private lateinit var server: ApiStandInServer
    private lateinit var repository: DummyRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        server = ApiStandInServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        // The chain the singleton component's SwitchingProvider runs.
        val api = ApiServiceProvider.provideApiService(
            OkHttpClientProvider.provideOkHttpClient(LoggingInterceptorProvider.provideLoggingInterceptor()),
            GsonConverterFactoryProvider.provideGsonConverterFactory()
        )
        repository = DummyRepositoryProvider.provideDummyRepository(DummyRepositoryFactory.newInstance(app, api))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    @Test
    fun fetchMergesServerListIntoCache() = runBlocking {
        val cached = DummyModel("d1", "c1", 9, "old", "/files/d1.png")
        MMKVCache.saveListDummy(listOf(cached, DummyModel("gone", "c1", 1, "x", "")), "c1", true)
        server.putDummy("d1", "c1", 2, "http://cdn/d1")
        server.putDummy("d2", "c1", 1, "http://cdn/d2")
        server.putDummy("d3", "c2", 0, "http://cdn/d3")

        val states = repository.getDummyList("c1").toList()

        val merged = listOf(DummyModel("d2", "c1", 1, "http://cdn/d2", ""), DummyModel("d1", "c1", 2, "http://cdn/d1", "/files/d1.png"))
        assertEquals(DataState.Loading(listOf(cached, DummyModel("gone", "c1", 1, "x", ""))), states[0])
        assertEquals(DataState.Success(merged), states[1])
        assertEquals(merged, MMKVCache.getListDummy("c1"))
    }

    @Test
    fun failedRequestGivesErrorWithCachedData() = runBlocking {
        val cached = listOf(DummyModel("d1", "c1", 9, "old", ""))
        MMKVCache.saveListDummy(cached, "c1", true)
        server.stop()

        val last = repository.getDummyList("c1").toList().last()

        assertTrue(last is DataState.Error)
        assertEquals(cached, (last as DataState.Error).data)
        assertEquals(cached, MMKVCache.getListDummy("c1"))
    }

    @Test
    fun saveReachesServerAndKeepsCategoryCache() = runBlocking {
        val other = DummyModel("d1", "c1", 1, "http://cdn/d1", "")
        MMKVCache.saveListDummy(listOf(other), "c1", true)

        val last = repository.saveDummy(DummyModel("d9", "c1", 3, "http://cdn/d9", "/files/d9")).toList().last()

        assertEquals(DataState.Success(DummyModel("d9", "c1", 3, "http://cdn/d9", "/files/d9")), last)
        assertTrue(server.dummies().single().contains("\"id\":\"d9\""))
        assertEquals(listOf("d1", "d9"), MMKVCache.getListDummy("c1").map { it.id })
    }
}
