/*
 * Holds a name string and a click listener for one list row and pushes them into the item_key data
 * binding when Epoxy binds the row. Setters call onMutation, store the value and return this, and
 * KeyItemModelBuilder's method names map onto them and onto the Epoxy base methods. Four optional
 * listeners are called from the bind, unbind and visibility hooks. A fresh bind sets onClickItem
 * and then name and throws if the layout lacks either; a rebind against an earlier KeyItemModel
 * sets only what changed. equals and hashCode cover the same fields, so Epoxy can detect a change
 * made after the model was added.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Epoxy data binding model for the item_key layout.
 */
public class KeyItemModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>,
        KeyItemModelBuilder {
    /**
     * Called from handlePostBind after each bind. Like the other three listeners, only whether it
     * is set counts in equals and hashCode.
     */
    private OnModelBoundListener<KeyItemModel, DataBindingHolder> boundListener;
    /**
     * Set through setDetachListener and called at the end of unbind.
     */
    private OnModelUnboundListener<KeyItemModel, DataBindingHolder> detachListener;
    private OnModelVisibilityChangedListener<KeyItemModel, DataBindingHolder> visibilityListener;
    private OnModelVisibilityStateChangedListener<KeyItemModel, DataBindingHolder> visibilityStateListener;
    /**
     * Bound under BR.name; may be null, and a null is passed to the binding as is.
     */
    private String name;
    /**
     * Holds either a plain listener from setOnClickListener or a wrapped model listener from
     * setClickListener; only its null-ness is compared.
     */
    private View.OnClickListener onClickItem;

    @Override
    public void onVisibilityStateChanged(int viewVisibilityState_, DataBindingHolder object_) {
        if (visibilityStateListener != null) {
            // The registered listener sees the new state before the superclass handles it.
            visibilityStateListener.onVisibilityStateChanged(this, object_, viewVisibilityState_);
        }
        super.onVisibilityStateChanged(viewVisibilityState_, object_);
    }

    @Override
    public void onVisibilityChanged(float previouslyVisibleDx_, float previouslyVisibleDy_, int previouslyVisibleWidth_, int previouslyVisibleHeight_, DataBindingHolder object_) {
        if (visibilityListener != null) {
            // Forwarded with the model, holder and previous visible size, before the superclass
            // handling runs.
            visibilityListener.onVisibilityChanged(this, object_, previouslyVisibleDx_, previouslyVisibleDy_, previouslyVisibleWidth_, previouslyVisibleHeight_);
        }
        super.onVisibilityChanged(previouslyVisibleDx_, previouslyVisibleDy_, previouslyVisibleWidth_, previouslyVisibleHeight_, object_);
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // After super.addTo adds the model, addWithDebugValidation lets Epoxy record its state for
        // the checks in handlePreBind and handlePostBind.
        addWithDebugValidation(holder);
    }

    /**
     * Sets every attribute on the binding and fails when the layout lacks a matching variable.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Variable ids are the data binding ids of the layout's variables.
        if (!binding.setVariable(BR.onClickItem, onClickItem)) {
            // onClickItem (BR.onClickItem) is set before name (BR.name). If the layout lacks BR.onClickItem, this
            // throws before name is set.
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(BR.name, name)) {
            // setVariable returns false when the layout has no variable with this id, so a layout
            // without name fails on the first bind.
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Updates only the attributes that differ from the previously bound model; a model of another
     * type gets all attributes set.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Any previous model that is not a KeyItemModel, null included, leads to a full bind that
        // may throw.
        if (!(previousModel instanceof KeyItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        KeyItemModel that = (KeyItemModel) previousModel;
        // Only a change between null and non-null rebinds the listener, so swapping one non-null
        // listener for another sets nothing here.
        if ((this.onClickItem == null) != (that.onClickItem == null)) {
            binding.setVariable(BR.onClickItem, this.onClickItem);
        }
        // For example, previous name "A" and current "B" sets BR.name, two nulls make no call, and
        // a null on only one side sets BR.name. Return values are ignored in this partial path.
        if ((this.name == null) != (that.name == null)) {
            binding.setVariable(BR.name, this.name);
        } else if (this.name != null) {
            if (!this.name.equals(that.name)) {
                binding.setVariable(BR.name, this.name);
            }
        }
    }

    /**
     * Unbinds the holder, then notifies the unbind listener.
     *
     * @param holder The holder being detached from the window.
     */
    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        if (detachListener != null) {
            detachListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int position) {
        if (boundListener != null) {
            // The listener runs before the validation, so a listener that changes this model can
            // make validateStateHasNotChangedSinceAdded fail with the during-bind message.
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder previouslyBoundModel, DataBindingHolder holder, int position) {
        // Runs before any variable is set, so a change made between addTo and binding is reported
        // with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless setLayoutRes or layout chooses another layout, which must declare both
        // onClickItem and name.
        return R.layout.item_key;
    }

    @Override
    public KeyItemModel hide() {
        super.hide();
        return this;
    }

    @Override
    public KeyItemModel idFromLong(long id) {
        // The idFrom methods pass their keys to the matching superclass id overload and return
        // this; the id overrides below call back into them.
        super.id(id);
        return this;
    }

    @Override
    public KeyItemModel idFromLongs(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KeyItemModel that = (KeyItemModel) o;
        // Listeners and the click listener count only as present or absent, while name is compared
        // by value; two models with the same name and different non-null click listeners are
        // equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((detachListener == null) != (that.detachListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((onClickItem == null) != (that.onClickItem == null)) {
            return false;
        }
        if ((name == null) != (that.name == null)) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return true;
    }

    @Override
    public KeyItemModel idFromCharSequence(@Nullable CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public KeyItemModel idFromCharSequenceAndLong(@Nullable CharSequence charSequence,
                                                  long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public KeyItemModel idFromCharSequences(@Nullable CharSequence key1,
                                            @Nullable CharSequence... extraKeys) {
        super.id(key1, extraKeys);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, and name adds its hashCode, each step being
        // 31 * result + part. With every field null the result is super.hashCode() times 31 to the
        // sixth power, with normal int overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (onClickItem != null ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public KeyItemModel idFromNumbers(@Nullable Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public KeyItemModel setLayoutRes(@LayoutRes int layoutRes) {
        // Replaces the default item_key layout through the superclass.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public KeyItemModelBuilder setConfig(@Nullable EpoxyModel.SpanSizeOverrideCallback config) {
        // Returns the builder type, but runs the same spanSizeOverride as the override at the end
        // of the class.
        return spanSizeOverride(config);
    }

    @Override
    public KeyItemModel setName(String name) {
        // onMutation runs before the field changes, as in every setter here, because name is part
        // of equals and hashCode.
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        return idFromLong(id);
    }

    @Override
    public EpoxyModel id(long id1, long id2) {
        return idFromLongs(id1, id2);
    }

    public String getName() {
        return name;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence) {
        return idFromCharSequence(charSequence);
    }

    @Override
    public KeyItemModel setOnBindListener(OnModelBoundListener<KeyItemModel, DataBindingHolder> listener) {
        onMutation();
        boundListener = listener;
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence charSequence, long id) {
        return idFromCharSequenceAndLong(charSequence, id);
    }

    public View.OnClickListener getOnClickItem() {
        return onClickItem;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key1, @Nullable CharSequence[] otherKeys) {
        return idFromCharSequences(key1, otherKeys);
    }

    @Override
    public KeyItemModel setOnClickListener(
            View.OnClickListener onClickListener) {
        // The listener is stored as is and later bound to the layout's onClickItem variable,
        // replacing any wrapped listener.
        onMutation();
        this.onClickItem = onClickListener;
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable Number[] numbers) {
        return idFromNumbers(numbers);
    }

    @Override
    public KeyItemModel setClickListener(OnModelClickListener<KeyItemModel, DataBindingHolder> listener) {
        onMutation();
        // A null listener clears the click listener; any other is wrapped so the layout receives a
        // View.OnClickListener.
        if (listener == null) {
            onClickItem = null;
        } else {
            onClickItem = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public KeyItemModel setDetachListener(OnModelUnboundListener<KeyItemModel, DataBindingHolder> listener) {
        // Listener setters call onMutation too, since whether a listener is set is part of equals
        // and hashCode.
        onMutation();
        detachListener = listener;
        return this;
    }

    @Override
    public KeyItemModel setVisibilityListener(OnModelVisibilityChangedListener<KeyItemModel, DataBindingHolder> listener) {
        onMutation();
        visibilityListener = listener;
        return this;
    }

    @Override
    public EpoxyModel layout(@LayoutRes int layoutRes) {
        return setLayoutRes(layoutRes);
    }

    @Override
    public KeyItemModel setVisibilityStateListener(OnModelVisibilityStateChangedListener<KeyItemModel, DataBindingHolder> listener) {
        onMutation();
        visibilityStateListener = listener;
        return this;
    }

    @Override
    public String toString() {
        // Prints onClickItem and name in binding order, then the superclass text.
        return "ItemKeyBindingModel_{"
                + "onClickItem=" + onClickItem
                + ", name=" + name
                + "}" + super.toString();
    }

    @Override
    public KeyItemModel reset() {
        // Clears every field and listener before the superclass reset, so a reused model starts
        // empty and a later full bind passes null to both variables.
        boundListener = null;
        detachListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        onClickItem = null;
        name = null;
        super.reset();
        return this;
    }

    @Override
    public KeyItemModel show() {
        // Each of these overrides calls the superclass and returns this, so calls keep the
        // KeyItemModel type when chained.
        super.show();
        return this;
    }

    @Override
    public KeyItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public KeyItemModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback costomSpanSize) {
        super.spanSizeOverride(costomSpanSize);
        return this;
    }
}
