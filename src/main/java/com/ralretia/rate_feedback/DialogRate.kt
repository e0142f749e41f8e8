package com.ralretia.rate_feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.ralretia.rate_feedback.databinding.DialogRateBinding
import com.ralretia.rate_feedback.utils.ActivityType
import com.ralretia.rate_feedback.utils.BaseRateDialog

/**
 * DialogRate class shows a rate view when shown.
 * It allow the user to rate the app with stars, then perform actions
 * based on the selected star rating.
 */
class DialogRate(
    context: Context,
    private val rateFeedbackListener: FeedbackListener,
) : BaseRateDialog(context) {

    /**
     * The inflated layout binding.
     */
    private val binding = DialogRateBinding.inflate(LayoutInflater.from(context))

    /**
     * The root view of the dialog, retrieved from binding.
     */
    private val rootView: View = binding.root

    /** Store the user's selected star count */
    private var selectedStars = 0

    /**
     * Returns the dialog's root view.
     *
     * @return The root view.
     */
    override fun getContentView(): View = rootView

    /**
     * Initializes UI and sets up user interactions for the rating dialog.
     */
    override fun initViews() {
        // Load star ratings from data provider
        val items = FeedbackDataProvider.getStarRatings(context)

        // Use Glide to load the first icon by default
        Glide.with(context)
            .load(items[0].icon)
            .into(binding.rightIcon)

        // Listen for rating changes from the star view
        binding.starView.onChangeStar = { star ->
            selectedStars = star
            // The star value indexes the list directly, so star 0 maps to items[0]; values past
            // the end leave icon and title unchanged.
            if (star in items.indices) {
                val item = items[star]

                // Load corresponding icon and title
                Glide.with(context)
                    .load(item.icon)
                    .into(binding.rightIcon)

                binding.titleText.text = item.title
            }

            // Enable submit button if a star is selected
            if (star > 0) {
                // Never dimmed again in this class; a later 0 still leaves taps ignored through
                // selectedStars.
                binding.subtitleText.alpha = 1f
                binding.subtitleText.backgroundTintList = null
            }
        }

        // Handle submit button click
        binding.subtitleText.setOnClickListener {
            // Zero stars, the initial value, makes the button do nothing.
            if (selectedStars > 0) {
                // Five-star ratings also trigger the app rating action
                if (selectedStars == 5) {
                    ActivityType.rateApp(context)
                }
                // The rate action fires before dismissal, and the listener hears the rating only
                // after the dialog closes.
                dismiss()

                // Send selected star value back
                rateFeedbackListener.onStarSelected(selectedStars)
            }
        }

        // Dismiss the dialog when the close icon is clicked
        binding.leftIcon.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Displays the dialog and invokes the submit listener.
     */
    override fun show() {
        super.show()
        // Fires on every show, before any star is chosen.
        rateFeedbackListener.onSubmit()
    }
}
