/*
 * Static factories for the navigation actions that leave the home screen; each returns an
 * ActionOnlyNavDirections carrying just an action id from R and no arguments.
 */
package com.ralretia.vn.b1_project.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

public class HomeFragmentDirections {
    /**
     * Only static methods are used, so no instance is ever made.
     */
    private HomeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionHomeFragmentToFAQFragment() {
        // Pass the result to NavController.navigate; the action id has to exist for the current
        // destination in the navigation graph for the move to happen.
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_FAQFragment);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToSettingFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToIapFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_iapFragment);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToSearchForDeviceFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_searchForDeviceFragment);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToSelectTVBrandFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_selectTVBrandFragment);
    }

    @NonNull
    public static NavDirections actionHomeFragmentToConnectionPromptFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeFragment_to_connectionPromptFragment);
    }
}
