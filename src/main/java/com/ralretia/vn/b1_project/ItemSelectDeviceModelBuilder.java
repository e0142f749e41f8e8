package com.ralretia.vn.b1_project;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.k1_2;
import com.airbnb.epoxy.p1_2;
import com.airbnb.epoxy.q1_2;
import com.airbnb.epoxy.r1_2;

/**
 * Builder interface implemented by {@link ItemSelectDeviceModel}.
 */
@com.airbnb.epoxy.u_2
public interface ItemSelectDeviceModelBuilder {
    /**
     * Every method returns the builder so calls can be chained. The implementing model returns
     * itself.
     */
    ItemSelectDeviceModelBuilder layout(@androidx.annotation.f0_2 int layoutRes);

    ItemSelectDeviceModelBuilder idString(@Nullable CharSequence key);

    ItemSelectDeviceModelBuilder idStringWithId(@Nullable CharSequence key, long style);

    ItemSelectDeviceModelBuilder idStringVarargs(@Nullable CharSequence key,
                                                 @Nullable CharSequence... otherKeys);

    ItemSelectDeviceModelBuilder id(long id);

    ItemSelectDeviceModelBuilder idPair(long id1, long id2);

    ItemSelectDeviceModelBuilder idNumbers(@Nullable Number... numbers);

    /**
     * Listener types are parameterised on ItemSelectDeviceModel, so callbacks receive the concrete
     * model without a cast.
     */
    ItemSelectDeviceModelBuilder setBoundListener(k1_2<ItemSelectDeviceModel, com.airbnb.epoxy.n_2.a_2> listener);

    ItemSelectDeviceModelBuilder setUnboundListener(p1_2<ItemSelectDeviceModel, com.airbnb.epoxy.n_2.a_2> listener);

    ItemSelectDeviceModelBuilder setVisibilityChangedListener(r1_2<ItemSelectDeviceModel, com.airbnb.epoxy.n_2.a_2> listener);

    ItemSelectDeviceModelBuilder setVisibilityStateChangedListener(q1_2<ItemSelectDeviceModel, com.airbnb.epoxy.n_2.a_2> listener);

    ItemSelectDeviceModelBuilder styleWith(@Nullable com.airbnb.epoxy.d0_2.c_2 styleBuilderCallback);
}
