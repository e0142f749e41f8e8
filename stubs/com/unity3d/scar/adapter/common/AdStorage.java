package com.unity3d.scar.adapter.common;

/**
 * Stand-in for the Unity Ads SCAR adapter's store of loaded ads (Unity Ads is not served): the adapter hands it to each ad it makes.
 */
public class AdStorage<T> {
}
