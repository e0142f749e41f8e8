/*
 * Supplies fixed, localized content for the rating feedback flow: a list of feedback reason labels
 * and a list of star-rating entries that pair an icon with a message. Each call reads its strings
 * through the given Context and builds a new list, so the results follow the current locale.
 */
package com.ralretia.rate_feedback

import android.content.Context
import model.FeedbackItem
import model.StarRatingItem

object FeedbackDataProvider {
    /**
     * Returns three reasons in display order, with the "other" choice last.
     */
    fun getFeedbackReasons(context: Context): List<FeedbackItem> {
        return mutableListOf<FeedbackItem>().apply {
            add(FeedbackItem(context.getString(R.string.i_don_t_want_to_see_ads)))
            add(FeedbackItem(context.getString(R.string.i_don_t_know_how_to_use)))
            add(FeedbackItem(context.getString(R.string.other)))
        }
    }

    /**
     * Returns six entries whose index equals the star count: index 0 is the unrated prompt,
     * indexes 1 to 3 share the "leave us feedback" message, and 4 and 5 share the thanks message.
     */
    fun getStarRatings(context: Context): List<StarRatingItem> {
        return mutableListOf<StarRatingItem>().apply {
            add(
                StarRatingItem(
                    R.drawable.ic_start,
                    context.getString(R.string.how_do_you_feel_about_the_app_your_feedback_is_important_to_us)
                )
            )
            add(
                StarRatingItem(
                    R.drawable.ic_1_star,
                    context.getString(R.string.oh_no_please_leave_us_some_feedback)
                )
            )
            add(
                StarRatingItem(
                    R.drawable.ic_2_star,
                    context.getString(R.string.oh_no_please_leave_us_some_feedback)
                )
            )
            add(
                StarRatingItem(
                    R.drawable.ic_3_star,
                    context.getString(R.string.oh_no_please_leave_us_some_feedback)
                )
            )
            add(
                StarRatingItem(
                    R.drawable.ic_4_star,
                    context.getString(R.string.we_like_you_too_thanks_for_your_feedback)
                )
            )
            add(
                StarRatingItem(
                    R.drawable.ic_5_star,
                    context.getString(R.string.we_like_you_too_thanks_for_your_feedback)
                )
            )
        }
    }
}
