package com.unity3d.scar.adapter.common;

/**
 * Stand-in for the Unity Ads SCAR adapter's loaded-ad type (Unity Ads is not served).
 */
public interface ScarAd {
}
