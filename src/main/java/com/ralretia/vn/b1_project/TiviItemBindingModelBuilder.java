package com.ralretia.vn.b1_project;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder whose listener types are parameterized on FindTiviItemModel, so those listeners receive
 * a FindTiviItemModel. Every method returns this interface.
 */
@com.airbnb.epoxy.EpoxyBuildScope
public interface TiviItemBindingModelBuilder {

    /**
     * Several overloads take nullable reference parameters, so a bare null argument is ambiguous
     * and does not compile; cast it to pick an overload.
     */
    TiviItemBindingModelBuilder set(@androidx.annotation.Nullable Number... ids);

    TiviItemBindingModelBuilder set(OnModelBoundListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder set(@androidx.annotation.Nullable CharSequence key);

    TiviItemBindingModelBuilder set(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys);

    TiviItemBindingModelBuilder set(@androidx.annotation.Nullable CharSequence key1, long key2);

    TiviItemBindingModelBuilder set(OnModelVisibilityStateChangedListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder set(OnModelVisibilityChangedListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder set(OnModelUnboundListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);

    TiviItemBindingModelBuilder set(long id);

    TiviItemBindingModelBuilder set(long id1, long id2);

    TiviItemBindingModelBuilder set(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    TiviItemBindingModelBuilder set(@androidx.annotation.LayoutRes int layoutRes);

    TiviItemBindingModelBuilder setStringValue(String stringValue);

    /**
     * Takes a boxed Boolean, so null is accepted here as well as true and false.
     */
    TiviItemBindingModelBuilder setBooleanValue(Boolean booleanValue);

    TiviItemBindingModelBuilder setOnClickListener(View.OnClickListener onClickListener);

    /**
     * Takes a boxed Integer, so null is accepted here.
     */
    TiviItemBindingModelBuilder setIntegerValue(Integer integerValue);

    TiviItemBindingModelBuilder setSecondaryStringValue(String secondaryStringValue);

    /**
     * A second way to supply a click handler, typed on the model, alongside setOnClickListener.
     */
    TiviItemBindingModelBuilder setOnModelClickListener(OnModelClickListener<FindTiviItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener);
}
