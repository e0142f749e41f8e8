/*
 * Declares the chained configuration calls of the skip/don't-find row model, each returning the
 * builder so calls can be strung together. ItemDontFindTiviBindingModel implements it, and each
 * implementation there calls the matching super method or onMutation() and a field write, then
 * returns the model.
 */
package com.ralretia.vn.b1_project;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@com.airbnb.epoxy.EpoxyBuildScope
public interface ItemDontFindTiviBindingModelBuilder {

    /**
     * Implemented as super.id(ids), so the numbers together form the model id.
     */
    ItemDontFindTiviBindingModelBuilder set(@androidx.annotation.Nullable Number... ids);

    /**
     * The implementation stores the bind callback that handlePostBind calls; null removes it.
     */
    ItemDontFindTiviBindingModelBuilder set(OnModelBoundListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemDontFindTiviBindingModelBuilder set(@androidx.annotation.Nullable CharSequence key);

    ItemDontFindTiviBindingModelBuilder set(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys);

    ItemDontFindTiviBindingModelBuilder set(@androidx.annotation.Nullable CharSequence key1, long key2);

    ItemDontFindTiviBindingModelBuilder set(OnModelVisibilityStateChangedListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemDontFindTiviBindingModelBuilder set(OnModelVisibilityChangedListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemDontFindTiviBindingModelBuilder set(OnModelUnboundListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    ItemDontFindTiviBindingModelBuilder set(long id);

    ItemDontFindTiviBindingModelBuilder set(long id1, long id2);

    /**
     * The implementation forwards to spanSizeOverride on the model.
     */
    ItemDontFindTiviBindingModelBuilder set(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The implementation calls super.layout, replacing the default item_dont_find_tivi layout.
     */
    ItemDontFindTiviBindingModelBuilder set(@androidx.annotation.LayoutRes int layoutRes);

    /**
     * The implementation wraps a non-null argument in a WrappedEpoxyModelClickListener and clears
     * the field on null.
     */
    ItemDontFindTiviBindingModelBuilder setOnClickDonFindListener(OnModelClickListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onClickDonFind);

    /**
     * The implementation stores the View listener as given, without wrapping.
     */
    ItemDontFindTiviBindingModelBuilder onClickSkip(View.OnClickListener onClickSkip);

    ItemDontFindTiviBindingModelBuilder setOnClickSkipListener(OnModelClickListener<ItemDontFindTiviBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onClickSkip);

    ItemDontFindTiviBindingModelBuilder onClickDonFind(View.OnClickListener onClickDonFind);
}
