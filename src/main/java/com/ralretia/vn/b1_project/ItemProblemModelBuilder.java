/*
 * Declares the chainable setup calls for an ItemProblemModel row: the id variants, layout, span
 * size, the four lifecycle listeners, the title text and the click handler. Each call returns the
 * builder, so the calls can be chained before the model is added to a controller.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ItemProblemModelBuilder {
    ItemProblemModelBuilder id(long id);

    ItemProblemModelBuilder id(long id1, long id2);

    ItemProblemModelBuilder id(@Nullable CharSequence key);

    ItemProblemModelBuilder id(@Nullable CharSequence key, long id);

    ItemProblemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    ItemProblemModelBuilder id(@Nullable Number... ids);

    ItemProblemModelBuilder layout(@LayoutRes int layoutRes);

    ItemProblemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ItemProblemModelBuilder setBoundListener(OnModelBoundListener<ItemProblemModel, DataBindingHolder> listener);

    ItemProblemModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<ItemProblemModel, DataBindingHolder> listener);

    ItemProblemModelBuilder setVisibilityChangedListener(OnModelVisibilityChangedListener<ItemProblemModel, DataBindingHolder> listener);

    ItemProblemModelBuilder setUnboundListener(OnModelUnboundListener<ItemProblemModel, DataBindingHolder> listener);

    /**
     * The two clickItem overloads take either a plain View.OnClickListener or a listener typed on
     * ItemProblemModel and DataBindingHolder. ItemProblemModel stores both in one field, so the
     * last call wins.
     */
    ItemProblemModelBuilder clickItem(View.OnClickListener clickItem);

    /**
     * A null title is accepted and reaches the layout unchanged.
     */
    ItemProblemModelBuilder title(String title);

    ItemProblemModelBuilder clickItem(OnModelClickListener<ItemProblemModel, DataBindingHolder> clickListener);
}
