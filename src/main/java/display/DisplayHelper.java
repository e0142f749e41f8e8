/*
 * Looks up Android displays through the system DisplayManager, which is fetched again from the
 * stored Context on every call. The constructor is private, so instances come only from create.
 * Single displays, all displays and displays filtered by category are returned just as
 * DisplayManager gives them.
 */
package display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A wrapper around android.hardware.display.DisplayManager.
 */
public final class DisplayHelper {
    /**
     * Same value as DisplayManager.DISPLAY_CATEGORY_PRESENTATION
     */
    public static final java.lang.String PRESENTATION_CATEGORY = "android.hardware.display.category.PRESENTATION";
    private final Context context;

    private DisplayHelper(final Context context) {
        this.context = context;
    }

    @NonNull
    public static DisplayHelper create(@NonNull Context context) {
        return new DisplayHelper(context);
    }

    @Nullable
    public Display getDisplay2(int displayId) {
        // DisplayManager.getDisplay returns null when no display has this id, which is why the
        // result is marked Nullable.
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(displayId);
    }

    @NonNull
    public Display[] getDisplays2() {
        // Reading the service on each call means no DisplayManager reference is held between
        // calls.
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
    }

    @NonNull
    public Display[] getDisplaysForCategory(@Nullable String category) {
        // a null category returns all displays
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays(category);
    }
}
