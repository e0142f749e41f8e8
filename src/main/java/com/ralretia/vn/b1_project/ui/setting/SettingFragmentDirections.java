/*
 * Static factories for the navigation actions that leave the settings screen. Each returns an
 * ActionOnlyNavDirections that carries only its action id and no arguments, ready to pass to a
 * NavController.
 */
package com.ralretia.vn.b1_project.ui.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

public class SettingFragmentDirections {
  /**
   * Private constructor: only the static methods are meant to be used.
   */
  private SettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_languageFragment);
  }

  @NonNull
  public static NavDirections actionToFeedBackFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_feedBackFragment);
  }

  @NonNull
  public static NavDirections actionToFAQFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingFragment_to_FAQFragment);
  }
}
