/*
 * Holds the one required navigation argument of the home screen, the boolean isShowConnectSuccess,
 * in a map keyed by its name. fromBundle and fromSavedStateHandle read it and throw
 * IllegalArgumentException when it is absent, toBundle and toSavedStateHandle write it back, and
 * the nested builder creates or copies instances. equals, hashCode and toString read the value
 * through getIsShowConnectSuccess.
 */
package com.ralretia.vn.b1_project.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HomeFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; it holds at most the single key.
     */
    private final HashMap values = new HashMap();

    private HomeFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later setter calls on that builder leave this object
     * unchanged.
     */
    private HomeFragmentArgs(HashMap variables) {
        this.values.putAll(variables);
    }

    @NonNull
    public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HomeFragmentArgs __result = new HomeFragmentArgs();
        bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
        // There is no default value, so a bundle without the key fails instead of yielding false.
        if (bundle.containsKey("isShowConnectSuccess")) {
            boolean isShowConnectSuccess;
            isShowConnectSuccess = bundle.getBoolean("isShowConnectSuccess");
            __result.values.put("isShowConnectSuccess", isShowConnectSuccess);
        } else {
            throw new IllegalArgumentException("Required argument \"isShowConnectSuccess\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static HomeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        HomeFragmentArgs __result = new HomeFragmentArgs();
        if (savedStateHandle.contains("isShowConnectSuccess")) {
            boolean isShowConnectSuccess;
            // The cast unboxes, so a null stored under the key throws NullPointerException and a
            // non-Boolean value throws ClassCastException.
            isShowConnectSuccess = (Boolean) savedStateHandle.get("isShowConnectSuccess");
            __result.values.put("isShowConnectSuccess", isShowConnectSuccess);
        } else {
            throw new IllegalArgumentException("Required argument \"isShowConnectSuccess\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsShowConnectSuccess() {
        // Every instance made by the from methods or a builder holds the key, so the lookup finds
        // a Boolean to unbox.
        return (boolean) values.get("isShowConnectSuccess");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Uses the same key fromBundle reads, so passing the result back gives an equal object.
        if (values.containsKey("isShowConnectSuccess")) {
            boolean isShowConnectSuccess = (boolean) values.get("isShowConnectSuccess");
            __result.putBoolean("isShowConnectSuccess", isShowConnectSuccess);
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (values.containsKey("isShowConnectSuccess")) {
            boolean isShowConnectSuccess = (boolean) values.get("isShowConnectSuccess");
            __result.set("isShowConnectSuccess", isShowConnectSuccess);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeFragmentArgs that = (HomeFragmentArgs) object;
        // Unequal key presence means unequal; past this point both objects hold the key or both
        // lack it.
        if (values.containsKey("isShowConnectSuccess") != that.values.containsKey("isShowConnectSuccess")) {
            return false;
        }
        if (getIsShowConnectSuccess() != that.getIsShowConnectSuccess()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: true gives 31 * 1 + 1 = 32, false gives 31.
        result = 31 * result + (getIsShowConnectSuccess() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomeFragmentArgs{"
                + "isShowConnectSuccess=" + getIsShowConnectSuccess()
                + "}";
    }

    public static final class HomeFragmentArgsBuilder {
        private final HashMap values = new HashMap();

        /**
         * Copies another instance's entries so one value can be changed without touching the
         * original.
         */
        public HomeFragmentArgsBuilder(@NonNull HomeFragmentArgs original) {
            this.values.putAll(original.values);
        }

        /**
         * Starts from the required value, so build never returns an object missing the key.
         */
        public HomeFragmentArgsBuilder(boolean isShowConnectSuccess) {
            this.values.put("isShowConnectSuccess", isShowConnectSuccess);
        }

        @NonNull
        public HomeFragmentArgs build() {
            HomeFragmentArgs result = new HomeFragmentArgs(values);
            return result;
        }

        @NonNull
        public HomeFragmentArgsBuilder setIsShowConnectSuccess(boolean isShowConnectSuccess) {
            this.values.put("isShowConnectSuccess", isShowConnectSuccess);
            return this;
        }

        public boolean getIsShowConnectSuccess() {
            return (boolean) values.get("isShowConnectSuccess");
        }
    }
}
