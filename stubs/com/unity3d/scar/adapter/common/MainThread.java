package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unity Ads SCAR adapter's main-thread runner (Unity Ads is not served): posts the work to the main looper.
 */
public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
