/*
 * Contract for an object that supplies a non-null Android View.
 */
package ui.view;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewSource {
    @NotNull
    View getView();
}
