/*
 * Declares chainable setters for SettingsItemModel, each returning the builder: id keys in several
 * forms, the four Epoxy listener types, a layout resource, a span size callback, a click listener,
 * and values typed Integer for a logo and a name resource and Boolean for connected and selected.
 * It has the same shape as KeyItemModelBuilder, with its own method names for the id, listener and
 * span size setters. @EpoxyBuildScope marks it for Epoxy's builder scope.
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
public interface SettingsItemModelBuilder {

    /**
     * Takes an Epoxy model click listener, while setOnClickItem takes a plain
     * View.OnClickListener.
     */
    SettingsItemModelBuilder setClickListener(OnModelClickListener<SettingsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> clickListener);

    /**
     * Ids can be given as numbers, one or more char sequence keys, a key with a long, or one or
     * two longs through setItemId and setItemIds.
     */
    SettingsItemModelBuilder setIds(@Nullable Number... ids);

    SettingsItemModelBuilder setBoundListener(OnModelBoundListener<SettingsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener);

    SettingsItemModelBuilder setKey(@Nullable CharSequence key);

    SettingsItemModelBuilder setKeys(@Nullable CharSequence key1,
            @Nullable CharSequence... otherKeys);

    SettingsItemModelBuilder setKeyWithId(@Nullable CharSequence key, long id);

    SettingsItemModelBuilder setVisibilityStateListener(OnModelVisibilityStateChangedListener<SettingsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityStateListener);

    SettingsItemModelBuilder setVisibilityListener(OnModelVisibilityChangedListener<SettingsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> visibilityListener);

    SettingsItemModelBuilder setDetachListener(OnModelUnboundListener<SettingsItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> detachListener);

    /**
     * The Boolean and Integer values are boxed, so null can be passed to these setters.
     */
    SettingsItemModelBuilder setConnected(Boolean connected);

    SettingsItemModelBuilder setItemId(long id);

    SettingsItemModelBuilder setItemIds(long id1, long id2);

    SettingsItemModelBuilder setConfig(
            @Nullable EpoxyModel.SpanSizeOverrideCallback config);

    SettingsItemModelBuilder setLayoutRes(@LayoutRes int layoutRes);

    SettingsItemModelBuilder setOnClickItem(
        View.OnClickListener onClickListener);

    SettingsItemModelBuilder setLogoRes(Integer logoRes);

    SettingsItemModelBuilder setNameRes(Integer nameRes);

    SettingsItemModelBuilder setSelected(Boolean selected);
}
