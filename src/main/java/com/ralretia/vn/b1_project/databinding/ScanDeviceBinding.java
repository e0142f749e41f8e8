/*
 * Declares the typed handle for the fragment_scan_device layout: an Epoxy list, a toolbar, a back
 * image and a name label, all assigned once in the constructor. Static methods inflate or bind
 * that layout through ViewDataBinding and cast the result to this type, with the plain ones using
 * DataBindingUtil's default component.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ScanDeviceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView deviceList;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final TextView nameText;

    /**
     * The parameter order is deviceList, backButton, toolBar, nameText, and the subclass must
     * supply each view in that position.
     */
    protected ScanDeviceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.airbnb.epoxy.EpoxyRecyclerView deviceList, ImageView backButton, RelativeLayout toolBar,
        TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.backButton = backButton;
        this.toolBar = toolBar;
        this.nameText = nameText;
    }

    @NonNull
    public static ScanDeviceBinding inflateView(@NonNull LayoutInflater inflater) {
        // Creates a new view tree with no parent, using the default component.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanDeviceBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScanDeviceBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the inflated layout maps to another binding type.
        return (ScanDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_scan_device, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ScanDeviceBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as inflateViewAttachedWithComponent with a null parent and no attachment.
        return (ScanDeviceBinding)ViewDataBinding.inflateInternal(inflater, com.ralretia.vn.b1_project.R.layout.fragment_scan_device, null, false, component);
    }

    public static ScanDeviceBinding bindView(@NonNull View view) {
        // Wraps a view already inflated from fragment_scan_device instead of creating a new one.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanDeviceBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ScanDeviceBinding)ViewDataBinding.bind(component, view, com.ralretia.vn.b1_project.R.layout.fragment_scan_device);
    }
}
