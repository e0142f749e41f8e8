/*
 * Builds navigation directions from the connection-prompt screen, with one static method per
 * action. Each method returns an ActionOnlyNavDirections that carries only the action id and no
 * arguments. The private constructor prevents instances.
 */
package com.ralretia.vn.b1_project.ui.connection_prompt;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

public class ConnectionPromptDirections {
  private ConnectionPromptDirections() {
  }

  @NonNull
  public static NavDirections actionConnectionPromptFragmentToSearchForDeviceFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectionPromptFragment_to_searchForDeviceFragment);
  }

  @NonNull
  public static NavDirections actionConnectionPromptFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_connectionPromptFragment_to_iapFragment);
  }
}
