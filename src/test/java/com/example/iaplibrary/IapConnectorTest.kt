package com.example.iaplibrary

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IapConnectorTest {
    @Test
    fun initReadsTheProductIdsAndTheUserStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        IapConnector.initIap(app, "iap_id.json", 3000L, false)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))

        assertEquals(
            listOf("remote_premium_weekly", "remote_premium_yearly", "remote_premium_lifetime"),
            IapConnector.getAllProductModel().map { it.productId }
        )
        assertFalse(IapConnector.isPurchased)
    }
}
