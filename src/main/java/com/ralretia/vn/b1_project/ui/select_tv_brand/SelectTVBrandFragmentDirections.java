/*
 * Builds the single navigation action from the TV-brand selection screen to the connection prompt;
 * it carries no arguments, only the action id from the navigation graph.
 */
package com.ralretia.vn.b1_project.ui.select_tv_brand;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

public class SelectTVBrandFragmentDirections {
  private SelectTVBrandFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectTVBrandFragmentToConnectionPromptFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectTVBrandFragment_to_connectionPromptFragment);
  }
}
