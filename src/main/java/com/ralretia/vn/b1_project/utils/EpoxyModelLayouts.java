/*
 * Lists the data-binding layouts for which Epoxy's annotation processor generates models. The
 * interface has no members and exists only to carry the annotation.
 */
package com.ralretia.vn.b1_project.utils;

import com.airbnb.epoxy.EpoxyDataBindingLayouts;
import com.ralretia.vn.b1_project.R;

@EpoxyDataBindingLayouts(
        {
                // A layout must appear in this list to get a generated model.
                R.layout.item_language,
                R.layout.item_onboarding,
                R.layout.item_key,
                R.layout.item_find_tivi,
                R.layout.item_searching_tivi,
                R.layout.item_dont_find_tivi,
                R.layout.item_seletc_device,
                R.layout.item_branch_tivi,
                R.layout.item_problem,
                R.layout.item_apps,
                R.layout.item_onboarding_native,
        })
public interface EpoxyModelLayouts {
}
