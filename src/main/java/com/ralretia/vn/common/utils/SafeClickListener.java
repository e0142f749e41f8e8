package com.ralretia.vn.common.utils;

import org.jetbrains.annotations.NotNull;


/**
 * Extension of [View.OnClickListener] that adds protection
 * against multiple clicks on the view in a short period of time.
 */
public interface SafeClickListener extends android.view.View.OnClickListener {

    void onSafeClick(@NotNull android.view.View view);

    @Override
    @kotlin.Deprecated(message = "Don't use this function")
    void onClick(@NotNull android.view.View view);

    final class SafeClickHelper {

        @kotlin.Deprecated(message = "Don't use this function")
        public static void dispatchSafeClick(@NotNull SafeClickListener listener, @NotNull android.view.View v) {
            // A click is dropped when it comes less than 250 ms after the stored time of the last
            // dispatched click.
            long timeNow = System.currentTimeMillis();
            if (timeNow - ClickThrottle.getDebounceInterval() < 250) {
                return;
            }

            listener.onSafeClick(v);

            // The time is stored only after onSafeClick returns. A slow handler pushes the window
            // later, and a throwing handler stores nothing.
            ClickThrottle.setDebounceInterval(System.currentTimeMillis());
        }
    }
}
