package ui.view;

import android.view.View;

import te.k_2;

/**
 * Gives access to one View through getView, under the k_2 annotation.
 */
public interface ViewSource {
    @k_2
    View getView();
}
