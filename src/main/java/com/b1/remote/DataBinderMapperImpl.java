/*
 * Maps layout resource ids and layout tags to the generated binding classes of three dialogs, and
 * gives names for bindable variable ids. getDataBinder first turns a layout resource id into a
 * local number 1 to 3 through layoutIds. It then checks the root view's tag against the expected
 * "layout/..._0" string before constructing the matching Impl. getLayoutId runs the other
 * direction, from tag back to resource id, and convertBrIdToString reads ViewNameLookup. Unknown
 * ids or tags yield null or 0 rather than throwing.
 */
package com.b1.remote;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  private static final int grantPermissionLayoutId = 1;

  private static final int setPinLayoutId = 2;

  private static final int waitToConnectLayoutId = 3;

  /**
   * Values start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean "not
   * one of these layouts".
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(3);

  static {
    layoutIds.put(com.b1.remote.R.layout.grant_permission_on_your_tv_dialog, grantPermissionLayoutId);
    layoutIds.put(com.b1.remote.R.layout.set_pin_dialog, setPinLayoutId);
    layoutIds.put(com.b1.remote.R.layout.wait_to_connect_dialog, waitToConnectLayoutId);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
    // Lets bindings for layouts handled by the base adapters mapper be found as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return ViewNameLookup.namesById.get(brId);
}

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // For example, R.layout.set_pin_dialog yields 2 and selects the setPinLayoutId case, while any
    // other layout yields 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  grantPermissionLayoutId: {
          // The tag must match exactly, and a view carrying any other tag gets an
          // IllegalArgumentException instead of a binding.
          if("layout/grant_permission_on_your_tv_dialog_0".equals(tag)) {
            return new com.zalvevel.remote.databinding.GrantPermissionDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for grant_permission_on_your_tv_dialog is invalid. Received: " + tag);
        }
        case  setPinLayoutId: {
          if("layout/set_pin_dialog_0".equals(tag)) {
            return new com.zalvevel.remote.databinding.SetPinDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for set_pin_dialog is invalid. Received: " + tag);
        }
        case  waitToConnectLayoutId: {
          if("layout/wait_to_connect_dialog_0".equals(tag)) {
            return new com.zalvevel.remote.databinding.WaitToConnectDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wait_to_connect_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and a tagged view for a known layout still returns
    // null here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table, such as one with a suffix other than _0, maps to 0.
    Integer tmpVal = InnerLayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class ViewNameLookup {
    static final android.util.SparseArray<String> namesById = new android.util.SparseArray<String>(2);
    static {
      // Ids 0 and 1 are the only names, so any other id returns null from convertBrIdToString.
      namesById.put(0, "_all");
      namesById.put(1, "isADB");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> idsByTag = new java.util.HashMap<String, Integer>(3);
    static {
      idsByTag.put("layout/grant_permission_on_your_tv_dialog_0", com.b1.remote.R.layout.grant_permission_on_your_tv_dialog);
      idsByTag.put("layout/set_pin_dialog_0", com.b1.remote.R.layout.set_pin_dialog);
      idsByTag.put("layout/wait_to_connect_dialog_0", com.b1.remote.R.layout.wait_to_connect_dialog);
    }
  }
}
