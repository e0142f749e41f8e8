/*
 * Static factories for navigation actions out of the splash screen. Four of them return
 * ActionOnlyNavDirections with no arguments. The home action is a SplashToHomeAction that carries
 * one boolean, isShowConnectSuccess. Its getArguments copies that boolean into a Bundle under the
 * same key, and equals and hashCode compare and combine that value with the action id.
 */
package com.ralretia.vn.b1_project.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

import java.util.HashMap;

public class SplashFragmentDirections {
  /**
   * Private constructor: the class is only a holder for static factories.
   */
  private SplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_languageFragment);
  }

  @NonNull
  public static NavDirections actionToOnboardingFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment);
  }

  @NonNull
  public static NavDirections actionToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_iapFragment);
  }

  @NonNull
  public static NavDirections actionToSearchForDeviceFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_searchForDeviceFragment);
  }

  @NonNull
  public static SplashToHomeAction actionToHomeFragment(boolean isShowConnectSuccess) {
    return new SplashToHomeAction(isShowConnectSuccess);
  }

  public static class SplashToHomeAction implements NavDirections {
    /**
     * Raw map holding boxed values; the only key ever stored is isShowConnectSuccess, which both
     * the constructor and the setter write.
     */
    private final HashMap arguments = new HashMap();

    private SplashToHomeAction(boolean isShowConnectSuccess) {
      arguments.put("isShowConnectSuccess", isShowConnectSuccess);
    }

    @NonNull
    public SplashToHomeAction setShowConnectSuccess(boolean isShowConnectSuccess) {
      arguments.put("isShowConnectSuccess", isShowConnectSuccess);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present here, because the constructor puts it, so the Bundle always
      // carries the boolean.
      if (arguments.containsKey("isShowConnectSuccess")) {
        // The cast unboxes the stored Boolean.
        boolean isShowConnectSuccess = (boolean)arguments.get("isShowConnectSuccess");
        __result.putBoolean("isShowConnectSuccess", isShowConnectSuccess);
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
      SplashToHomeAction that = (SplashToHomeAction) object;
      // Key presence is compared before the values, so a missing key on one side never reaches the
      // unboxing getter.
      if (arguments.containsKey("isShowConnectSuccess") != that.arguments.containsKey("isShowConnectSuccess")) {
        return false;
      }
      if (isShowConnectSuccess() != that.isShowConnectSuccess()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: result starts at 1; when the flag is true it becomes 31*1+1 = 32, and the
      // next line gives 31*32 + actionId = 992 + actionId. When the flag is false it becomes 31,
      // then 961 + actionId.
      result = 31 * result + ((isShowConnectSuccess() ? 1 : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "isShowConnectSuccess=" + isShowConnectSuccess()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_homeFragment;
    }

    public boolean isShowConnectSuccess() {
      // Unboxes the stored value; this only works because the key is always set, since a missing
      // key would make the unboxing throw.
      return (boolean)arguments.get("isShowConnectSuccess");
    }
  }
}
