/*
 * Declares chained configuration calls for a row model typed as FindTiviItemModel, with each call
 * returning the builder so calls can be strung together. It groups id calls named after their
 * argument shapes, lifecycle and visibility listener setters, a layout override, four value
 * setters and two click-listener setters, one taking a View listener and one a model-aware
 * listener.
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
public interface TiviItemBindingModelBuilder {

    /**
     * The id calls are named by argument type rather than overloaded, so each shape is one
     * distinct method name.
     */
    TiviItemBindingModelBuilder idFromNumbers(@androidx.annotation.Nullable Number... ids);

    /**
     * The bind, unbind and visibility listeners are typed over FindTiviItemModel and
     * DataBindingHolder, so callbacks receive that model type.
     */
    TiviItemBindingModelBuilder setOnBindListener(OnModelBoundListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder idFromCharSequence(@androidx.annotation.Nullable CharSequence key);

    TiviItemBindingModelBuilder idFromCharSequences(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys);

    TiviItemBindingModelBuilder idFromCharSequenceAndLong(@androidx.annotation.Nullable CharSequence key1, long key2);

    TiviItemBindingModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder setOnVisibilityChangedListener(OnModelVisibilityChangedListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder setOnUnbindListener(OnModelUnboundListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder idFromLong(long id);

    TiviItemBindingModelBuilder idFromLongs(long id1, long id2);

    TiviItemBindingModelBuilder setSpanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    TiviItemBindingModelBuilder setLayoutId(@androidx.annotation.LayoutRes int layoutRes);

    /**
     * stringValue, booleanValue, integerValue and secondaryStringValue take boxed or reference
     * types, so each one accepts null.
     */
    TiviItemBindingModelBuilder stringValue(String stringValue);

    TiviItemBindingModelBuilder booleanValue(Boolean booleanValue);

    TiviItemBindingModelBuilder setOnClickListener(View.OnClickListener onClickListener);

    TiviItemBindingModelBuilder integerValue(Integer integerValue);

    TiviItemBindingModelBuilder secondaryStringValue(String secondaryStringValue);

    /**
     * Takes a model-aware click listener, while setOnClickListener takes a plain
     * View.OnClickListener.
     */
    TiviItemBindingModelBuilder setOnModelClickListener(OnModelClickListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);
}
