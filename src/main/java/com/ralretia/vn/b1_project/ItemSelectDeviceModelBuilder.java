/*
 * Declares the chained configuration calls for ItemSelectDeviceModel: id variants, layout, four
 * lifecycle listeners and span-size styling. Each returns the builder type, and the model returns
 * itself, so calls chain on one object.
 */
package com.ralretia.vn.b1_project;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface implemented by {@link ItemSelectDeviceModel}.
 */
@com.airbnb.epoxy.EpoxyBuildScope
public interface ItemSelectDeviceModelBuilder {
    /**
     * Replaces the model's default layout resource.
     */
    ItemSelectDeviceModelBuilder layout(@androidx.annotation.LayoutRes int layoutRes);

    ItemSelectDeviceModelBuilder idString(@Nullable CharSequence key);

    ItemSelectDeviceModelBuilder idStringWithId(@Nullable CharSequence key, long style);

    ItemSelectDeviceModelBuilder idStringVarargs(@Nullable CharSequence key,
                                                 @Nullable CharSequence... otherKeys);

    ItemSelectDeviceModelBuilder id(long id);

    ItemSelectDeviceModelBuilder idPair(long id1, long id2);

    ItemSelectDeviceModelBuilder idNumbers(@Nullable Number... numbers);

    ItemSelectDeviceModelBuilder setBoundListener(OnModelBoundListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemSelectDeviceModelBuilder setUnboundListener(OnModelUnboundListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    /**
     * Takes an OnModelVisibilityStateChangedListener, which the model calls from
     * onVisibilityStateChanged.
     */
    ItemSelectDeviceModelBuilder setVisibilityChangedListener(OnModelVisibilityStateChangedListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    /**
     * Takes an OnModelVisibilityChangedListener, called from onVisibilityChanged with percentages
     * and pixel sizes.
     */
    ItemSelectDeviceModelBuilder setVisibilityStateChangedListener(OnModelVisibilityChangedListener<ItemSelectDeviceModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    /**
     * Has the same effect as spanSizeOverride on the model.
     */
    ItemSelectDeviceModelBuilder styleWith(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback styleBuilderCallback);
}
