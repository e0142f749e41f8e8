/*
 * Builds the navigation action from IapFragment to the home destination with one boolean,
 * isShowConnectSuccess. The factory method stores the flag in an argument map, getArguments copies
 * it into a Bundle under the same key, and getActionId names the navigation action the Navigation
 * component should follow.
 */
package com.ralretia.vn.b1_project.ui.iap;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ralretia.vn.b1_project.R;

import java.util.HashMap;

public class IapFragmentDirections {
  private IapFragmentDirections() {
  }

  @NonNull
  public static ActionIapFragmentToHomeFragment actionIapFragmentToHomeFragment(
      boolean isShowConnectSuccess) {
    return new ActionIapFragmentToHomeFragment(isShowConnectSuccess);
  }

  public static class ActionIapFragmentToHomeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor always puts the key, so getIsShowConnectSuccess can unbox the stored value
     * without a null check.
     */
    private ActionIapFragmentToHomeFragment(boolean isShowConnectSuccess) {
      this.arguments.put("isShowConnectSuccess", isShowConnectSuccess);
    }

    @NonNull
    public ActionIapFragmentToHomeFragment setIsShowConnectSuccess(boolean isShowConnectSuccess) {
      this.arguments.put("isShowConnectSuccess", isShowConnectSuccess);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Because the key is always present, the Bundle always carries the flag; the check still
      // matters if the map were ever left without it.
      if (arguments.containsKey("isShowConnectSuccess")) {
        boolean isShowConnectSuccess = (Boolean) arguments.get("isShowConnectSuccess");
        __result.putBoolean("isShowConnectSuccess", isShowConnectSuccess);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_iapFragment_to_homeFragment;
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
      ActionIapFragmentToHomeFragment that = (ActionIapFragmentToHomeFragment) object;
      // Equality needs the same key presence, flag value and action id.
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
      // Example: a true flag gives 31*1+1 = 32, then the next line gives 31*32 plus the action id,
      // that is 992 plus the id.
      result = 31 * result + ((getIsShowConnectSuccess() ? 1 : 0));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIapFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "isShowConnectSuccess=" + getIsShowConnectSuccess()
          + "}";
    }
  }
}
