/*
 * Callback contract for a map interaction, passing drop and drag positions as latitude and
 * longitude doubles.
 */
package com.ralretia.vn.b1_project.utils;

public interface MapActionListener {
    void onStart();

    void onDropped(double latitude, double longitude);

    void onDragged(double latitude, double longitude);

    void onStop();

    void onSkip();

    void onRetry();

    void onDismiss();
}
