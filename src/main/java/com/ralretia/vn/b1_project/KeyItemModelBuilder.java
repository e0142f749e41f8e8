/*
 * Declares the chainable setters that KeyItemModel implements: id keys in several forms, the four
 * Epoxy listener types, the name, the layout, a span size callback and the click listener. Each
 * returns the builder so calls can be strung together. @EpoxyBuildScope marks it for Epoxy's
 * builder scope.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * DataBindingModelBuilder
 */
@com.airbnb.epoxy.EpoxyBuildScope
public interface KeyItemModelBuilder {

    /**
     * In KeyItemModel a non-null listener is wrapped into a View.OnClickListener and a null one
     * clears the click, so this and setOnClickListener overwrite each other.
     */
    KeyItemModelBuilder setClickListener(OnModelClickListener<KeyItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> clickListener);

    KeyItemModelBuilder idFromNumbers(@Nullable Number... ids);

    KeyItemModelBuilder setOnBindListener(OnModelBoundListener<KeyItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener);

    KeyItemModelBuilder idFromCharSequence(@Nullable CharSequence key);

    KeyItemModelBuilder idFromCharSequences(@Nullable CharSequence key1,
            @Nullable CharSequence... otherKeys);

    KeyItemModelBuilder idFromCharSequenceAndLong(@Nullable CharSequence key, long id);

    KeyItemModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<KeyItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener);

    KeyItemModelBuilder setVisibilityListener(OnModelVisibilityChangedListener<KeyItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener);

    KeyItemModelBuilder setDetachListener(OnModelUnboundListener<KeyItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> detachListener);

    KeyItemModelBuilder setName(String name);

    KeyItemModelBuilder idFromLong(long id);

    KeyItemModelBuilder idFromLongs(long id1, long id2);

    /**
     * KeyItemModel forwards this to spanSizeOverride.
     */
    KeyItemModelBuilder setConfig(
            @Nullable EpoxyModel.SpanSizeOverrideCallback config);

    /**
     * KeyItemModel passes this to the superclass layout, replacing item_key.
     */
    KeyItemModelBuilder setLayoutRes(@LayoutRes int layoutRes);

    KeyItemModelBuilder setOnClickListener(
        View.OnClickListener onClickListener);

}
