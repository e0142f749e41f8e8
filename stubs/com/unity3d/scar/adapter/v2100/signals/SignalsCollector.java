package com.unity3d.scar.adapter.v2100.signals;

import h6.AdRequestFactory;

/**
 * Stand-in for the Unity Ads SCAR adapter's signals collector (Unity Ads is not served).
 */
public class SignalsCollector {
    public final AdRequestFactory requestFactory;

    public SignalsCollector(AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
