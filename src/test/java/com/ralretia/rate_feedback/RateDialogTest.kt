/*
 * Drives the rate dialog. The star count is set directly, the title must match it, and tapping
 * rate closes the dialog. Five stars open the store listing; fewer stars open a feedback dialog,
 * where the chosen reason decides between sending a feedback email and closing without one.
 */
package com.ralretia.rate_feedback

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralretia.rate_feedback.custom_view.StartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateDialogTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Shows the rate dialog, lets the star view report [stars] and taps the rate button. */
    private fun rate(stars: Int): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        RateDialog.Builder(activity).build().show()
        val dialog = ShadowDialog.getLatestDialog()
        // Calls the star view's onChangeStar callback directly instead of touching the view.
        val star: (Int) -> Unit = dialog.findViewById<StartView>(R.id.starView)!!.onChangeStar
        star(stars)
        // Index 0 is a placeholder, so each index equals the star count: rate(3) expects
        // rate_title_s3, and only 1 to 5 stars are meaningful.
        assertEquals(activity.getString(listOf(0, R.string.rate_title_s1, R.string.rate_title_s2, R.string.rate_title_s3,
            R.string.rate_title_s4, R.string.rate_title_s5)[stars]), dialog.findViewById<TextView>(R.id.tvContent)!!.text)
        dialog.findViewById<View>(R.id.tvRate)!!.performClick()
        idle()
        assertTrue(!dialog.isShowing)
        return activity
    }

    private fun pickReasonAndSubmit(index: Int) {
        val feedback = ShadowDialog.getLatestDialog()
        // Idling lets the RecyclerView lay out first; before that,
        // findViewHolderForAdapterPosition has no holder to return and the !! would throw.
        idle()
        feedback.findViewById<RecyclerView>(R.id.rvFeedback)!!.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        feedback.findViewById<View>(R.id.tvFeedback)!!.performClick()
    }

    @Test
    fun fiveStarsOpenTheStoreListing() {
        rate(5)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=" + app.packageName, intent.dataString)
    }

    @Test
    fun fewerStarsLeadToTheFeedbackEmail() {
        rate(3)
        // Three stars start nothing by themselves; the email waits for a reason to be chosen.
        assertNull(shadowOf(app).nextStartedActivity)

        pickReasonAndSubmit(1)

        val email = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:", email.dataString)
        // Reason 1 is expected to put its own text, the i_don_t_know_how_to_use string, into the
        // email body.
        assertEquals(app.getString(R.string.i_don_t_know_how_to_use), email.getStringExtra(Intent.EXTRA_TEXT))
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // Only the end of the subject is fixed; its start is not checked.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" version $version Feedback"))
    }

    @Test
    fun firstReasonClosesWithoutEmail() {
        rate(2)

        pickReasonAndSubmit(0)

        // Reason 0 starts no activity and leaves no dialog showing.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
