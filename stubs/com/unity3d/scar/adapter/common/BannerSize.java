package com.unity3d.scar.adapter.common;

/**
 * Stand-in for the Unity Ads SCAR adapter's banner size (Unity Ads is not served).
 */
public class BannerSize {
}
