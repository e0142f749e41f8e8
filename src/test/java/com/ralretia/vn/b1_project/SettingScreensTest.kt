/*
 * Opens the setting screen from a later start and checks that its three rows navigate and then
 * return with popBackStack. It also checks that a key sent through TvKeyMaps vibrates until the
 * switch is flipped, that a FAQ question toggles its answer, and that the feedback form refuses
 * empty input and otherwise starts a mailto intent and shows a thank-you dialog.
 */
package com.ralretia.vn.b1_project

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import app.remote.utils.TvKeyMaps
import com.ralretia.vn.b1_project.databinding.FragmentFeedBackBinding
import com.ralretia.vn.b1_project.databinding.FragmentIapBinding
import com.ralretia.vn.b1_project.databinding.FragmentSettingBinding
import com.ralretia.vn.b1_project.databinding.HomeFragmentBinding
import com.ralretia.vn.b1_project.ui.MainActivity
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.b1_project.utils.AppPreferences
import m2.b1.remote.connect.TvRemoteController
import m2.b1.remote.model.KeyDeviceCommon
import m2.b1.remote.model.TvSateConnect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the launcher: the setting screen, its vibrate switch, the FAQ and the feedback form. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {

    /** A later start: splash, the purchase screen closed, home, then the setting icon. */
    private fun openSetting(): MainActivity {
        // Set inside the helper so that every test calling it gets the later-start route with no
        // TV connected.
        AppPreferences.setFirstOpen(false)
        TvRemoteController.connectState = TvSateConnect.NONE
        val activity = launchApp().also { runFor() }
        (activity.screen().binding as FragmentIapBinding).closeImage.performClick()
        runFor()
        (activity.screen().binding as HomeFragmentBinding).ivSetting.performClick()
        runFor()
        assertEquals(R.id.settingFragment, activity.destination())
        return activity
    }

    /**
     * Pops the navigation stack directly, without the system back key, then lets the main thread
     * settle the transaction.
     */
    private fun MainActivity.back() {
        Navigation.findNavController(this, R.id.nav_host_fragment).popBackStack()
        runFor()
    }

    @Test
    fun settingOpensLanguageFeedbackAndFaqAndTheVibrateSwitchSilencesTheNextKey() {
        val activity = openSetting()
        // Each pair holds a function that picks the row from the setting binding and the
        // destination that row must reach. The binding is read again after each return instead of
        // being held.
        listOf(
            { b: FragmentSettingBinding -> b.llLanguage } to R.id.languageFragment,
            { b: FragmentSettingBinding -> b.llFeedback } to R.id.feedBackFragment,
            { b: FragmentSettingBinding -> b.llFaq } to R.id.FAQFragment,
        ).forEach { (row, destination) ->
            row(activity.screen().binding as FragmentSettingBinding).performClick()
            runFor()
            assertEquals(destination, activity.destination())
            activity.back()
            assertEquals(R.id.settingFragment, activity.destination())
        }

        // The shadow vibrator reports isVibrating from the start of a vibration until its duration
        // passes on the looper's clock.
        val vibrator = shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        TvKeyMaps.instance.sendKey(KeyDeviceCommon.OK)
        assertTrue(vibrator.isVibrating)
        // One second of looper time ends the vibration, so a key's vibration lasts at most a
        // second.
        runFor(1)
        assertFalse(vibrator.isVibrating)

        (activity.screen().binding as FragmentSettingBinding).switchVibrate.performClick()
        TvKeyMaps.instance.sendKey(KeyDeviceCommon.OK)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun faqQuestionOpensAndCloses() {
        val activity = openSetting()
        (activity.screen().binding as FragmentSettingBinding).llFaq.performClick()
        runFor()
        val root = activity.screen().binding.root
        // The first FAQ question and its answer group are found by id in the FAQ screen's view
        // tree.
        val question = root.findViewById<View>(R.id.llFAQ1)!!
        val answer = root.findViewById<View>(R.id.groupContent1)!!
        assertEquals(View.GONE, answer.visibility)

        // The answer appears as soon as the click returns, without letting the looper run.
        question.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        Thread.sleep(350) // the question ignores clicks within 300 ms of the last one
        question.performClick()
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun feedbackWithAProblemMailsSupportAndThanksAndNothingEnteredIsRefused() {
        val activity = openSetting()
        (activity.screen().binding as FragmentSettingBinding).llFeedback.performClick()
        runFor()
        val form = activity.screen().binding as FragmentFeedBackBinding
        val app = activity.application

        // A submit with no brand and no problem entered.
        form.tvSubmit.performClick()
        assertEquals(activity.getString(R.string.feedback_refused), ShadowToast.getTextOfLatestToast())
        // Refused input starts no activity, which nextStartedActivity shows by returning null.
        assertNull(shadowOf(app).nextStartedActivity)

        form.edtBrand.setText("Roku")
        form.layoutProblem.performClick()
        runFor()
        // The problem list appears in a popup window, and the latest popup is the one
        // layoutProblem opened.
        val problems = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvProblem)!!
        // Entry 2 of feedback_problems is matched by its text among the laid-out rows. single()
        // fails unless exactly one row carries it.
        val problem = activity.resources.getStringArray(R.array.feedback_problems)[2]
        (0 until problems.childCount).map { problems.getChildAt(it) as TextView }
            .single { it.text == problem }.performClick()
        Thread.sleep(350) // the submit button ignores clicks within 300 ms of the last one
        form.tvSubmit.performClick()
        runFor()

        // A mailto intent addressed to the one support address, with the chosen problem in its
        // body.
        val email = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        assertEquals(listOf(AppConfig.SUPPORT_EMAIL), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains(problem))

        // After the mail intent the thank-you dialog is the latest dialog shown.
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(thanks.isShowing)
        thanks.findViewById<View>(R.id.tvOk)!!.performClick()
        runFor()
        assertFalse(thanks.isShowing)
        // The thank-you's OK returns from the feedback form to the setting screen.
        assertEquals(R.id.settingFragment, activity.destination())
    }
}
