/*
 * Static resource lookups: a ColorStateList through ContextCompat and a Drawable through
 * AppCompat's shared ResourceManagerInternal instance.
 */
package app.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public final class TintResources {
    /**
     * Private constructor; the class offers only static methods.
     */
    private TintResources() {
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int res) {
        return ContextCompat.getColorStateList(context, res);
    }

    @Nullable
    public static Drawable getTintedDrawable(@NonNull Context context, @DrawableRes int drawableResId) {
        // The drawable comes from ResourceManagerInternal.get(), so AppCompat's own loading
        // applies; the result may be null, as the annotation warns.
        return ResourceManagerInternal.get().getDrawable(context, drawableResId);
    }
}
