/*
 * Builds the navigation actions leaving the search-for-device screen. Three actions carry no
 * arguments and wrap only an action id. The home action carries a required isShowConnectSuccess
 * flag in ActionToHomeFragment, which turns it into the Bundle that the navigation component
 * passes to the destination.
 */
package com.ralretia.vn.b1_project.ui.search_for_device;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

import java.util.HashMap;

public class SearchForDeviceFragmentDirections {
  private SearchForDeviceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchForDeviceFragmentToFAQFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchForDeviceFragment_to_FAQFragment);
  }

  @NonNull
  public static NavDirections actionSearchForDeviceFragmentToFeedBackFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchForDeviceFragment_to_feedBackFragment);
  }

  @NonNull
  public static ActionToHomeFragment actionSearchForDeviceFragmentToHomeFragment(boolean isShowConnectSuccess) {
    return new ActionToHomeFragment(isShowConnectSuccess);
  }

  @NonNull
  public static NavDirections actionSearchForDeviceFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchForDeviceFragment_to_iapFragment);
  }

  /**
   * Value-style action: two instances are equal when they hold the same flag and action id, so
   * they can be compared or used as map keys.
   */
  public static class ActionToHomeFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always stores the flag, so the key is
     * present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionToHomeFragment(boolean isShowConnectSuccess) {
      this.arguments.put("isShowConnectSuccess", isShowConnectSuccess);
    }

    @NonNull
    public ActionToHomeFragment setIsShowConnectSuccess(boolean isShowConnectSuccess) {
      this.arguments.put("isShowConnectSuccess", isShowConnectSuccess);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here because the constructor puts the key; the boolean is unboxed from the map
      // before it is written to the Bundle.
      if (arguments.containsKey("isShowConnectSuccess")) {
        boolean isShowConnectSuccess = (boolean) arguments.get("isShowConnectSuccess");
        __result.putBoolean("isShowConnectSuccess", isShowConnectSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchForDeviceFragment_to_homeFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowConnectSuccess() {
      // Unboxes the stored Boolean, which the constructor guarantees is present.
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
      ActionToHomeFragment that = (ActionToHomeFragment) object;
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
      int result = 1;
      // With the flag true this step gives 31 * 1 + 1 = 32, so the hash becomes 992 plus the
      // action id; with false it becomes 961 plus the id.
      result = 31 * result + (getIsShowConnectSuccess() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchForDeviceFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "isShowConnectSuccess=" + getIsShowConnectSuccess()
          + "}";
    }
  }
}
