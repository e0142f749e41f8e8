package com.ralretia.rate_feedback

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.ralretia.rate_feedback.adapter.FeedbackAdapter
import com.ralretia.rate_feedback.databinding.DialogFeedbackBinding
import com.ralretia.rate_feedback.utils.ActivityType
import com.ralretia.rate_feedback.utils.BaseRateDialog
import com.ralretia.rate_feedback.utils.BindingUtils
import model.FeedbackItem

/**
 * A feedback dialog that lets users pick a feedback option
 * and submit their app feedback.
 */
class DialogFeedback(
    context: Context,
    private val multiSelect: Boolean,
    private val spanCount: Int,
    private val spacing: Int,
    private val accentColor: Int,
    private val feedbackContent: List<String>,
    private val showRating: Boolean,
    private val rateFeedbackListener: FeedbackListener
) : BaseRateDialog(context) {

    /** Inflated layout binding */
    private val binding = DialogFeedbackBinding.inflate(LayoutInflater.from(context))

    /** Root layout of the dialog */
    private val rootView: View = binding.root

    /** Whether the custom input is enabled */
    private var customInputEnabled = false

    /** User's feedback text */
    private var feedbackText: String = ""

    /** Index of the selected option */
    private var selectedIndex: Int = -1

    /** Adapter for feedback options */
    private val adapter by lazy {
        // Built on first access in initRecycler; every pick from the list is routed to
        // onOptionSelected.
        FeedbackAdapter(
            context,
            multiSelect,
            spacing,
            accentColor
        ) { index, isCustomOption, feedback ->
            onOptionSelected(index, isCustomOption, feedback)
        }
    }

    override fun getContentView(): View = rootView

    override fun initViews() {
        initRecycler()
        bindListeners()
    }

    /**
     * Show the feedback dialog and apply dynamic settings.
     */
    override fun show() {
        super.show()
        binding.darkMode = multiSelect
        binding.score = accentColor
        binding.count = spacing
        binding.position = spanCount

        setOnCancelListener { rateFeedbackListener.onCancel() }
    }

    /**
     * Initialize the RecyclerView with feedback options.
     */
    private fun initRecycler() {
        adapter.addItems(feedbackContent)
        binding.feedbackList.adapter = adapter
    }

    /**
     * Set listeners for input change, submission, and dismissal.
     */
    private fun bindListeners() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing while a preset option is selected is ignored; picking the custom option
                // again reads the field afresh.
                if (customInputEnabled) feedbackText = s.toString()
            }
        })

        binding.title.setOnClickListener {
            // selectedIndex starts at -1, so taps do nothing until an option is picked.
            if (selectedIndex >= 0) {
                // Index 0 sends no email but still dismisses and reports.
                if (selectedIndex != 0) sendFeedbackEmail()
                dismiss()
                // Reports a 1-based position and whether the last item was chosen; with five
                // items, index 4 gives 5 and true.
                rateFeedbackListener.onFeedbackSubmitted(
                    selectedIndex + 1,
                    feedbackText,
                    (selectedIndex == adapter.itemCount - 1)
                )
            }
        }

        binding.icon.setOnClickListener {
            cancel()
        }
    }

    /**
     * Handle option selection in the feedback adapter.
     */
    private fun onOptionSelected(index: Int, isCustom: Boolean, feedback: FeedbackItem) {
        selectedIndex = index
        customInputEnabled = isCustom
        feedbackText = feedback.content

        // Nothing in this class disables the button again after the first pick.
        binding.title.isClickable = true
        binding.title.alpha = 1f
        BindingUtils.applyAccentColor(binding.title, accentColor)

        if (isCustom) {
            binding.input.visibility = View.VISIBLE
            // For the custom option the item's content is replaced by whatever is already typed.
            feedbackText = binding.input.text.toString()
        } else {
            binding.input.visibility = View.GONE
        }
    }

    /**
     * Get the application name for feedback email subject.
     */
    private fun getAppName(): String {
        val packageManager = context.packageManager
        val packageName = context.packageName

        // Any lookup failure yields an empty name instead of aborting the email.
        val applicationInfo = try {
            packageManager.getApplicationInfo(packageName, 0)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }

        return if (applicationInfo != null)
            packageManager.getApplicationLabel(applicationInfo) as String
        else ""
    }

    /**
     * Send the feedback by e-mail.
     */
    private fun sendFeedbackEmail() {
        // A missing version name also falls back to an empty string
        val version: String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }

        // For example "Notes version 2.1 Feedback"; with both lookups failing it becomes " version
        // Feedback".
        val subject = "${getAppName()} version $version Feedback"
        ActivityType.sendEmail(
            context,
            arrayOf("feedback@mail.example"),
            subject,
            feedbackText
        )
    }
}
