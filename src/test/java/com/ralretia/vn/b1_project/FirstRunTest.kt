package com.ralretia.vn.b1_project

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.databinding.FragmentLanguageBinding
import com.ralretia.vn.b1_project.databinding.FragmentOnboardingBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1-J3 from the launcher: splash -> language -> onboarding in the new language -> home. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private fun launch(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)

    private fun FragmentActivity.screen(): BaseFragment<*, *> {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>
    }

    private fun FragmentActivity.destination(): Int {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    @Test
    fun firstOpenChoosesALanguageThenOnboardingLeadsHomeAndIsNotShownAgain() {
        val first = launch(launcher())
        assertEquals(R.id.languageFragment, first.destination())

        // Row 1 of LanguageProvider is Spanish.
        val list = (first.screen().binding as FragmentLanguageBinding).recyclerView
        list.getChildAt(1).performClick()
        val restart = shadowOf(first).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals("es", restart.getStringExtra("LANGUAGE_CURRENT"))

        val second = launch(restart)
        assertEquals(R.id.onboardingFragment, second.destination())
        val next = (second.screen().binding as FragmentOnboardingBinding).tvNext
        assertEquals("es", second.resources.configuration.locales[0].language)
        assertEquals(second.getString(R.string.onboarding_next), next.text.toString())
        assertEquals("Siguiente", next.text.toString())

        repeat(6) {
            if (second.destination() == R.id.onboardingFragment) {
                Thread.sleep(350) // the button ignores clicks within 300 ms of the last one
                next.performClick()
                idle()
            }
        }
        assertEquals(R.id.homeFragment, second.destination())
        assertFalse(AppPreferences.isFirstOpen)

        // A later start passes splash without onboarding (not premium: the purchase screen).
        val third = launch(launcher())
        assertEquals(R.id.iapFragment, third.destination())
    }
}
