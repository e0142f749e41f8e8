package com.unity3d.scar.adapter.common;

/**
 * Stand-in for the Unity Ads SCAR adapter's rewarded ad listener (Unity Ads is not served).
 */
public interface RewardedAdListener {
}
