/*
 * Holds one shared instance and a constant feedback email; the private constructor stops any other
 * instance.
 */
package com.ralretia.rate_feedback.utils;

import org.jetbrains.annotations.NotNull;

public final class FeedbackConfig {

    @NotNull
    public static final FeedbackConfig instance = new FeedbackConfig();

    @NotNull
    public static final String feedbackEmail = "feedback@support.example";

    private FeedbackConfig() {
    }
}
