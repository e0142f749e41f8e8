package model

/**
 * One feedback reason in the list; content is its text.
 */
data class FeedbackItem(val content: String)
