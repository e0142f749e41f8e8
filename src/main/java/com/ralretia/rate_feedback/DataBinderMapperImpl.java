/*
 * Maps this library's three data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local code through layoutIds, then checks the root view's tag
 * against the expected tag string before building the binding. getLayoutId does the reverse lookup
 * from tag to resource id, and convertBrIdToString turns numeric binding ids into variable names.
 * collectDependencies returns the androidx base adapters mapper as the one dependency.
 */
package com.ralretia.rate_feedback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.rate_feedback.databinding.DialogFeedbackBindingImpl;
import com.ralretia.rate_feedback.databinding.DialogRateBindingImpl;
import com.ralretia.rate_feedback.databinding.ItemFeedbackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
     * layout id this mapper doesn't own.
     */
    private   static final int LAYOUT_DIALOGFEEDBACK = 1;
    private   static final int LAYOUT_DIALOGRATE = 2;
    private 	static final int LAYOUT_ITEMFEEDBACK = 3;

    private static class BindingKeyMap {
        static final SparseArray<String> KEYS = new SparseArray<>(7);
        static {
            KEYS.put(0, "_all");
            KEYS.put(1, "buttonColor");
            KEYS.put(2, "fontRes");
            KEYS.put(3, "fontResTitle");
            KEYS.put(4, "isDarkTheme");
            KEYS.put(5, "isSelect");
            KEYS.put(6, "title");
        }
    }

    private static class LayoutTagMap {
        static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(3);
        static {
            LAYOUT_TAGS.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
            LAYOUT_TAGS.put("layout/dialog_rate_0", R.layout.dialog_rate);
            LAYOUT_TAGS.put("layout/item_feedback_0", R.layout.item_feedback);
        }
    }

    private static final SparseIntArray layoutIds;
    static {
        layoutIds = new SparseIntArray(3);
        layoutIds.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
        layoutIds.put(R.layout.dialog_rate, LAYOUT_DIALOGRATE);
        layoutIds.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view with no tag throws here, while a layout id this mapper doesn't own skips the
            // block and returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
    case  LAYOUT_DIALOGFEEDBACK: {
    if ("layout/dialog_feedback_0".equals(tag)) {
        return new DialogFeedbackBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
}
    case  LAYOUT_DIALOGRATE: {
    // Example: R.layout.dialog_rate maps to code 2, and only the tag "layout/dialog_rate_0" builds
    // DialogRateBindingImpl; any other tag throws with the received value.
    if ("layout/dialog_rate_0".equals(tag)) {
    return new DialogRateBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
}
    case  LAYOUT_ITEMFEEDBACK: {
    if ("layout/item_feedback_0".equals(tag)) {
    return new ItemFeedbackBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
}
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is only read when at
        // least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked; no case here builds a binding from several roots,
        // so a present tag still ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same value layoutIds uses for a layout this mapper
        // doesn't own.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.LAYOUT_TAGS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id outside 0 to 6 gives null, since SparseArray.get returns null for a missing key.
        return BindingKeyMap.KEYS.get(localId);
    }
}
