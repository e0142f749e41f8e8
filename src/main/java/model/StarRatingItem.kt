package model

/**
 * The picture and title shown for one star count.
 */
data class StarRatingItem(val icon: Int, val title: String)
