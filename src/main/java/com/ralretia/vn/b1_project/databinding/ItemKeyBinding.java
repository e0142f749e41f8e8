/*
 * Binding type for the item_key row layout. It exposes the nameText view and two bindable values,
 * a click listener and a name string. Subclasses implement the setters and push the values into
 * the views during a binding pass. The getters return whatever was last set, and each one is null
 * until its setter runs. Instances come from the static bind and inflate methods, which cast the
 * binding that ViewDataBinding returns.
 */
package com.ralretia.vn.b1_project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.R;

public abstract class ItemKeyBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    /**
     * Protected so the subclass's setter can write it; the subclass attaches this listener to the
     * row's root view.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * Text shown in nameText after the next binding pass.
     */
    @Bindable
    protected String name;

    protected ItemKeyBinding(Object obj, View view, int localFieldCount, TextView textView) {
        super(obj, view, localFieldCount);
        // Stores the TextView the subclass found in slot 1 of the mapped views.
        this.nameText = textView;
    }

    @Deprecated
    public static ItemKeyBinding bindViewWithComponent(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated item_key view, with obj as the DataBindingComponent.
        return (ItemKeyBinding) ViewDataBinding.bind(obj, view, R.layout.item_key);
    }

    public static ItemKeyBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemKeyBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z decides whether the row is attached to viewGroup at once; when it is false, viewGroup
        // only supplies layout params.
        return (ItemKeyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_key, viewGroup, z, obj);
    }

    @NonNull
    public static ItemKeyBinding inflateView(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment.
        return inflateViewWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemKeyBinding inflateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateViewWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemKeyBinding inflateViewWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent, the row gets no container layout params until it is added somewhere.
        return (ItemKeyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_key, null, false, obj);
    }

    /**
     * Implementations store the listener, mark it dirty and schedule a rebind rather than touching
     * the view directly.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setName(@Nullable String str);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the value last set, even if the binding pass that applies it has not run yet.
        return clickListener;
    }

    @Nullable
    public String getName() {
        return name;
    }
}
