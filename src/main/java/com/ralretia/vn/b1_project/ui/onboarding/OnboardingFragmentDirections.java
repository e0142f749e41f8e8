/*
 * Navigation actions that leave the onboarding screen: one to the home destination carrying a
 * boolean argument, and one to the IAP destination with no arguments. The home action keeps its
 * argument in a map keyed by name and copies it into a Bundle under the same key for the
 * navigation library. Its equality and hash use that value together with the action id.
 */
package com.ralretia.vn.b1_project.ui.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

import java.util.HashMap;

public class OnboardingFragmentDirections {
  private OnboardingFragmentDirections() {
  }

  @NonNull
  public static ActionOnboardingFragmentToHomeFragment actionOnboardingFragmentToHomeFragment(
      boolean isShowConnectSuccess) {
    return new ActionOnboardingFragmentToHomeFragment(isShowConnectSuccess);
  }

  /**
   * No arguments travel with this action, so a plain action-only direction is enough.
   */
  @NonNull
  public static NavDirections actionOnboardingFragmentToIapFragment() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_onboardingFragment_to_iapFragment);
  }

  public static class ActionOnboardingFragmentToHomeFragment implements NavDirections {
    /**
     * Raw map of argument values by name. The constructor always stores isShowConnectSuccess, so
     * the unboxing reads below never meet a missing key.
     */
    private final HashMap arguments = new HashMap();

    private ActionOnboardingFragmentToHomeFragment(boolean isShowConnectSuccess) {
      this.arguments.put("isShowConnectSuccess", isShowConnectSuccess);
    }

    @NonNull
    public ActionOnboardingFragmentToHomeFragment setIsShowConnectSuccess(
        boolean isShowConnectSuccess) {
      // Overwrites the stored value and returns this so calls can be chained.
      this.arguments.put("isShowConnectSuccess", isShowConnectSuccess);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key check skips absent arguments. After construction with true, for example, the
      // Bundle holds isShowConnectSuccess=true.
      if (arguments.containsKey("isShowConnectSuccess")) {
        boolean isShowConnectSuccess = (boolean) arguments.get("isShowConnectSuccess");
        __result.putBoolean("isShowConnectSuccess", isShowConnectSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_onboardingFragment_to_homeFragment;
    }

    public boolean getIsShowConnectSuccess() {
      return (boolean) arguments.get("isShowConnectSuccess");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOnboardingFragmentToHomeFragment that = (ActionOnboardingFragmentToHomeFragment) object;
      // Two actions are equal only when both hold the argument, their boolean values match and
      // their action ids match.
      if (arguments.containsKey("isShowConnectSuccess") != that.arguments.containsKey("isShowConnectSuccess")) {
        return false;
      }
      if (getIsShowConnectSuccess() != that.getIsShowConnectSuccess()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: for true, result goes 1 to 31*1+1=32, then 31*32+actionId, giving 992+actionId;
      // for false, it is 961+actionId.
      int result = 1;
      result = 31 * result + (getIsShowConnectSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOnboardingFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "isShowConnectSuccess=" + getIsShowConnectSuccess()
          + "}";
    }
  }
}
