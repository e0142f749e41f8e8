/*
 * Collects feedback in two steps. showProblems opens a drop-down of the feedback_problems strings
 * under layoutProblem, and a pick is stored in problem and shown in tvProblem. submit then needs a
 * non-blank brand and a picked problem. It builds a mailto intent to the support address, with the
 * app name in the subject and both answers in the body, and shows the thanks dialog, whose
 * callback navigates up.
 */
package com.ralretia.vn.b1_project.ui.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.ralretia.vn.b1_project.R
import com.ralretia.vn.b1_project.base.BaseFragment
import com.ralretia.vn.b1_project.databinding.FragmentFeedBackBinding
import com.ralretia.vn.b1_project.databinding.LayoutFeedbackMenuBinding
import com.ralretia.vn.b1_project.itemProblem
import com.ralretia.vn.b1_project.ui.dialog.ThanksForFeedbackDialog
import com.ralretia.vn.b1_project.utils.AppConfig
import com.ralretia.vn.common.utils.setThrottledClickListener

/**
 * The user enters the TV brand and picks a problem from a drop-down list; submitting opens an
 * e-mail to the support address and thanks the user. Without both, nothing is sent.
 */
class FeedBackFragment : BaseFragment<FragmentFeedBackBinding, FeedBackNavigation>() {

    override val navigation: FeedBackNavigation = FeedBackNavigation(this)
    val viewModel: FeedBackViewModel by viewModels()

    /**
     * Null until a problem is picked from the drop-down; submit refuses while it is null.
     */
    private var problem: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_feed_back

    override fun getTrackingName(): String = "open_screen_10"

    override fun initListener() {
        binding.imgBack.setThrottledClickListener { navigation.navigateUp() }
        binding.layoutProblem.setThrottledClickListener { showProblems() }
        binding.tvSubmit.setThrottledClickListener { submit() }
    }

    private fun showProblems() {
        val menu = LayoutFeedbackMenuBinding.inflate(layoutInflater)
        // Before layoutProblem has been laid out its width is 0, so the popup falls back to
        // wrapping its content.
        val width = binding.layoutProblem.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // The last argument makes the popup focusable, so it takes focus while shown.
        val popup = PopupWindow(menu.root, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menu.recyclerView.withModels {
            resources.getStringArray(R.array.feedback_problems).forEachIndexed { index, text ->
                itemProblem {
                    // The index is the model id, so each string gets a unique, stable id even when
                    // two strings are equal.
                    id(index.toLong())
                    title(text)
                    clickItem(View.OnClickListener {
                        problem = text
                        binding.tvProblem.text = text
                        popup.dismiss()
                    })
                }
            }
        }
        popup.showAsDropDown(binding.layoutProblem)
    }

    private fun submit() {
        // The brand is trimmed, so one made only of spaces counts as empty, and "  Sony " becomes
        // "Sony".
        val brand = binding.edtBrand.text.toString().trim()
        val chosen = problem
        if (brand.isEmpty() || chosen == null) {
            Toast.makeText(requireContext(), R.string.feedback_refused, Toast.LENGTH_SHORT).show()
            return
        }
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConfig.SUPPORT_EMAIL))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email_subject, getString(R.string.app_name)))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_email_body, brand, chosen))
        }
        try {
            startActivity(email)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        ThanksForFeedbackDialog(requireContext()) { navigation.navigateUp() }.show()
    }
}
