/*
 * Shows a star-rating dialog and routes the user by score: a rating at or above a threshold opens
 * the app rating flow through ActivityType, and a lower one opens DialogFeedback. The constructor
 * is private, so the nested Builder is the only way to create an instance. When optionalFlag is
 * set, show() goes straight to the feedback dialog. Otherwise it builds the rating dialog, wires
 * the star view to update the icon, title and stored rating, and uses the subtitle as the confirm
 * button.
 */
package com.ralretia.rate_feedback

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.ralretia.rate_feedback.databinding.DialogRateBinding
import com.ralretia.rate_feedback.utils.ActivityType
import com.ralretia.rate_feedback.utils.ScreenUtils

class RateDialog private constructor(
    private val context: Context,
    private val highlighted: Boolean,
    private val boldFont: Int,
    private val regularFont: Int,
    private val selectColor: Int,
    private val starDrawables: List<Int>,
    private val feedbackContent: List<String>,
    private val feedbackEnabled: Boolean,
    private val optionalFlag: Boolean,
    private val starCount: Int
) {

    /**
     * Last star value reported by the star view; 0 means nothing is chosen yet, and the subtitle
     * click does nothing in that state.
     */
    private var rating = 0
    /**
     * Holds one title per star index, aligned with starDrawables: index 0 is the unrated prompt
     * and index n is the title for n stars.
     */
    private var titleResIds = listOf(
        R.string.how_do_you_feel_about_the_app_your_feedback_is_important_to_us,
        R.string.rate_title_s1,
        R.string.rate_title_s2,
        R.string.rate_title_s3,
        R.string.rate_title_s4,
        R.string.rate_title_s5
    )

    fun show() {
        // When optionalFlag is set, the rating step is skipped and the feedback dialog opens
        // directly.
        if (optionalFlag) {
            DialogFeedback(context,highlighted,boldFont,regularFont,selectColor,feedbackContent,feedbackEnabled,
                object : FeedbackListener {
                    override fun onStarSelected(rate: Int) {

                    }

                    override fun onFeedbackSubmitted(position: Int, contentFeedback: String, flag: Boolean) {

                    }

                }
                ).show()
            return
        }

        val dialog = Dialog(context)
        dialog.setCanceledOnTouchOutside(false)
        // Neither outside taps nor back close the dialog, so leftIcon and the subtitle confirm are
        // the only ways out.
        dialog.setCancelable(false)

        val binding = DialogRateBinding.inflate(LayoutInflater.from(context))
        // The binding variables take the options under their own names, and the feedback dialog
        // below reads the same values back from the binding.
        binding.darkMode = highlighted
        binding.score = selectColor
        binding.count = regularFont
        binding.position = boldFont

        dialog.setContentView(binding.root)
        // Starts on the unrated icon at index 0.
        Glide.with(context).load(starDrawables[0]).into(binding.rightIcon)

        binding.leftIcon.setOnClickListener { dialog.dismiss() }

        binding.starView.onChangeStar = { star ->
            rating = star
            if (star in starDrawables.indices) {
                Glide.with(context).load(starDrawables[star]).into(binding.rightIcon)
                binding.titleText.text = context.getString(titleResIds[star])
            }
            if (star > 0) binding.subtitleText.alpha = 1f
        }

        binding.subtitleText.setOnClickListener {
            if (rating > 0) {
                // Ratings at or above starCount skip the feedback form
                if (rating >= starCount) {
                    // With the default starCount of 5, only a 5-star rating reaches rateApp and 4
                    // stars opens the feedback dialog; after setStarCount(4), both 4 and 5 reach
                    // rateApp.
                    ActivityType.rateApp(context)
                } else {
                    DialogFeedback(
                        context,
                        binding.darkMode!!,
                        binding.position,
                        binding.count,
                        binding.score,
                        feedbackContent,
                        feedbackEnabled,
                        object : FeedbackListener {
                            override fun onStarSelected(rate: Int) {
                            }

                            override fun onFeedbackSubmitted(position: Int, contentFeedback: String, status: Boolean) {
                            }
                        }
                    ).show()
                }
                // Runs on both branches, so the rating dialog closes once the user has been routed
                // onward.
                dialog.dismiss()
            }
        }

        dialog.show()
        // The width is 85% of the screen width, so 1080 px gives 918. It is applied after show(),
        // with the height wrapping the content.
        val width = (ScreenUtils.getScreenWidth() * 0.85).toInt()
        dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // Replaces the default window background fill with a transparent one.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Collects the options with defaults, and each setter returns the Builder so calls can be
     * chained.
     */
    class Builder(private val context: Context) {
        private var highlighted: Boolean = false
        private var regularFont: Int = R.font.poppins_regular
        private var boldFont: Int = R.font.poppins_bold
        private var selectColor: Int = R.color.select_color
        private var feedbackContent: List<String> = emptyList()
        /**
         * No setter changes this list, so every dialog uses these six icons, with the index
         * matching the star count.
         */
        private var starDrawables: List<Int> = listOf(
            R.drawable.ic_start,
            R.drawable.ic_1_star,
            R.drawable.ic_2_star,
            R.drawable.ic_3_star,
            R.drawable.ic_4_star,
            R.drawable.ic_5_star
        )
        private var feedbackEnabled: Boolean = true
        private var optionalFlag: Boolean = false
        /**
         * Threshold compared with the rating in show(); ratings at or above it go to rateApp
         * instead of the feedback dialog.
         */
        private var starCount = 5

        fun setHighlighted(highlighted: Boolean): Builder {
            this.highlighted = highlighted
            return this
        }

        fun setSelectColor(color: Int): Builder {
            this.selectColor = color
            return this
        }

        fun setFeedbackContent(content: List<String>): Builder {
            this.feedbackContent = content
            return this
        }

        fun setRegularFont(font: Int): Builder {
            this.regularFont = font
            return this
        }

        fun setBoldFont(font: Int): Builder {
            this.boldFont = font
            return this
        }

        fun setFeedbackEnabled(enabled: Boolean): Builder {
            this.feedbackEnabled = enabled
            return this
        }

        fun setOptionalFlag(flag: Boolean): Builder {
            this.optionalFlag = flag
            return this
        }

        fun setStarCount(count: Int): Builder {
            this.starCount = count
            return this
        }

        fun build(): RateDialog = RateDialog(
            context,
            highlighted,
            boldFont,
            regularFont,
            selectColor,
            starDrawables,
            feedbackContent,
            feedbackEnabled,
            optionalFlag,
            starCount
        )
    }
}
