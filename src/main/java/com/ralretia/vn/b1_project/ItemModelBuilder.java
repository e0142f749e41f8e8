/*
 * Declares the chainable setup calls for an item typed on ItemModel, covering the model id, layout
 * resource, grid span size and the bind, unbind and visibility listeners. Each call returns the
 * builder, so the calls can be strung together in one expression.
 */
package com.ralretia.vn.b1_project;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ItemModelBuilder {
    ItemModelBuilder id(long id);

    ItemModelBuilder id(long id1, long id2);

    ItemModelBuilder id(@Nullable CharSequence key);

    ItemModelBuilder id(@Nullable CharSequence key, long id);

    ItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ItemModelBuilder id(@Nullable Number... ids);

    ItemModelBuilder layout(@LayoutRes int layoutRes);

    ItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The four listener setters take listeners typed on ItemModel and DataBindingHolder, so a
     * listener receives the model itself together with its holder.
     */
    ItemModelBuilder setBoundListener(OnModelBoundListener<ItemModel, DataBindingHolder> listener);

    ItemModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ItemModel, DataBindingHolder> listener);

    ItemModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<ItemModel, DataBindingHolder> listener);

    ItemModelBuilder setUnboundListener(OnModelUnboundListener<ItemModel, DataBindingHolder> listener);
}
