package com.ralretia.vn.b1_project.ui.onboarding

/**
 * content defaults to empty, so entries may give only an image and a title.
 */
data class OnboardingContent(
    val pathImage: String,
    val title: String,
    val content: String = "",
) {
    // Reports the entity under the name "Onboarding"
    override fun toString(): String {
        return "Onboarding(pathImage=$pathImage, title=$title, content=$content)"
    }
}
