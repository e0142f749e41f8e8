/*
 * Holds the five ad type labels as string constants, reachable both as static fields and through
 * getters on the single INSTANCE; the private constructor keeps INSTANCE the only object.
 */
package com.admob;

import org.jetbrains.annotations.NotNull;

public final class AdTypes {
    @NotNull
    public static final AdTypes INSTANCE = new AdTypes();

    private AdTypes() {}

    @NotNull
    public static final String bannerType;
    @NotNull
    public static final String nativeType;
    @NotNull
    public static final String interstitialType;
    @NotNull
    public static final String rewardType;
    @NotNull
    public static final String openAppType;

    static {
        // These are assigned in a static block, not at declaration, so they are not compile-time
        // constants. Callers therefore read each field at run time instead of holding a copied
        // literal.
        bannerType = "banner";
        nativeType = "native";
        interstitialType = "interstitial";
        rewardType = "reward";
        openAppType = "open_app";
    }

    @NotNull
    public final String getBannerType() {
        return bannerType;
    }

    @NotNull
    public final String getInterstitialType() {
        return interstitialType;
    }

    @NotNull
    public final String getNativeType() {
        return nativeType;
    }

    @NotNull
    public final String getOpenAppType() {
        return openAppType;
    }

    @NotNull
    public final String getRewardType() {
        return rewardType;
    }
}
