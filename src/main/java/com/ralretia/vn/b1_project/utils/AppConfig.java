/*
 * Holds two process-wide flags and two contact constants. The flags are mutable statics, so the
 * singleton's getters and setters and any direct field access all read and write the same values.
 */
package com.ralretia.vn.b1_project.utils;

import org.jetbrains.annotations.NotNull;

public final class AppConfig {
    /**
     * Starts false, while ads start enabled.
     */
    public static boolean sessionActive = false;
    public static boolean adsEnabled = true;
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {}

    public boolean getSessionActive() {
        return sessionActive;
    }

    public boolean getAdsEnabled() {
        return adsEnabled;
    }

    public void setSessionActive(boolean value) {
        sessionActive = value;
    }

    public void setAdsEnabled(boolean value) {
        adsEnabled = value;
    }

    @NotNull
    public static final String PRIVACY_POLICY_URL = "https://app-policy.example/policy.html";

    @NotNull
    public static final String SUPPORT_EMAIL = "support@contact.example";
}
