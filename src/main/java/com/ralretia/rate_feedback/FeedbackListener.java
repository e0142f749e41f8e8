/*
 * Callbacks for a rating and feedback flow: star selection and submitted feedback must be
 * implemented, while cancel and submit default to the empty static helpers in DefaultImpls.
 */
package com.ralretia.rate_feedback;

import org.jetbrains.annotations.NotNull;

public interface FeedbackListener {
    void onFeedbackSubmitted(int rate, @NotNull String content, boolean isAccept);
    void onStarSelected(int rate);

    /**
     * Default no-op implementations for cancel & submit actions.
     */
    final class DefaultImpls {

        public static void onCancelDefault(@NotNull FeedbackListener instance) {}


        public static void onSubmitDefault(@NotNull FeedbackListener instance) {}
    }

    default void onCancel() { DefaultImpls.onCancelDefault(this); }

    default void onSubmit() { DefaultImpls.onSubmitDefault(this); }

}
