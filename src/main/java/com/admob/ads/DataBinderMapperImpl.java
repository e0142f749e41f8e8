/*
 * Resolves data binding objects for six layouts. getDataBinder turns a layout resource id into a
 * local index through layoutIdMap, checks the root view's tag against that layout's expected tag
 * string and builds the matching binding class. getLayoutId runs the other way, from tag string to
 * layout resource id, through TagLayoutIdMap. collectDependencies gives the framework the base
 * adapters mapper of the data binding library, so its mappings are searched as well.
 * convertBrIdToString names variable ids through InnerIdNameMap. All three lookup tables are
 * filled in static initializers and not written afterwards.
 */
package com.admob.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.admob.ads.databinding.AdLoadingViewBindingImpl;
import com.admob.ads.databinding.DialogBackgroundOpenResumeBindingImpl;
import com.admob.ads.databinding.DialogLoadingFormConsentBindingImpl;
import com.admob.ads.databinding.DialogLoadingInterBindingImpl;
import com.admob.ads.databinding.DialogWelcomeBackResumeBindingImpl;
import com.admob.ads.databinding.LayoutNativeDemoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key.
     * getDataBinder treats 0 as an unknown layout, so no layout may be given index 0.
     */
    private static final int layoutAdLoadingView = 1;
    private static final int layoutDialogBackgroundOpenResume = 2;
    private static final int layoutDialogLoadingFormConsent = 3;
    private static final int layoutDialogLoadingInter = 4;
    private static final int layoutDialogWelcomeBackResume = 5;
    private static final int layoutLayoutNativeDemo = 6;

    /**
     * Keyed by layout resource id and valued by the local indices above; the initial capacity of 6
     * matches the six entries.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(6);
    static {
        layoutIdMap.put(R.layout.ad_loading_view, layoutAdLoadingView);
        layoutIdMap.put(R.layout.dialog_background_open_resume, layoutDialogBackgroundOpenResume);
        layoutIdMap.put(R.layout.dialog_loading_form_consent, layoutDialogLoadingFormConsent);
        layoutIdMap.put(R.layout.dialog_loading_inter, layoutDialogLoadingInter);
        layoutIdMap.put(R.layout.dialog_welcome_back_resume, layoutDialogWelcomeBackResume);
        layoutIdMap.put(R.layout.layout_native_demo, layoutLayoutNativeDemo);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
        return InnerIdNameMap.namesById.get(localizedId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.dialog_loading_inter gives 4, so only the tag
        // "layout/dialog_loading_inter_0" is accepted. An id not in the map gives 0, and the
        // method returns null without reading the tag.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so it fails here with a
            // RuntimeException rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case builds its binding only on an exact tag match. Any other tag, including
            // one from a different layout, throws IllegalArgumentException naming the tag
            // received.
            switch(localizedLayoutId) {
                case  layoutAdLoadingView: {
                    if("layout/ad_loading_view_0".equals(tag)) {
                        return new AdLoadingViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_loading_view is invalid. Received: " + tag);
                }
                case  layoutDialogBackgroundOpenResume: {
                    if("layout/dialog_background_open_resume_0".equals(tag)) {
                        return new DialogBackgroundOpenResumeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_background_open_resume is invalid. Received: " + tag);
                }
                case  layoutDialogLoadingFormConsent: {
                    if("layout/dialog_loading_form_consent_0".equals(tag)) {
                        return new DialogLoadingFormConsentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading_form_consent is invalid. Received: " + tag);
                }
                case  layoutDialogLoadingInter: {
                    if("layout/dialog_loading_inter_0".equals(tag)) {
                        return new DialogLoadingInterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading_inter is invalid. Received: " + tag);
                }
                case  layoutDialogWelcomeBackResume: {
                    if("layout/dialog_welcome_back_resume_0".equals(tag)) {
                        return new DialogWelcomeBackResumeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_welcome_back_resume is invalid. Received: " + tag);
                }
                case  layoutLayoutNativeDemo: {
                    if("layout/layout_native_demo_0".equals(tag)) {
                        return new LayoutNativeDemoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_native_demo is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This multi-root form returns null for a null or empty array. For a known layout it only
        // checks that the first view has a tag, and it then still returns null, since none of the
        // six layouts is bound from several roots here.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from the map both give 0; for example,
        // "layout/ad_loading_view_0" gives R.layout.ad_loading_view.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = TagLayoutIdMap.layoutIdsByTag.get(tag);
            return tmpVal == null? 0 : tmpVal.intValue();
        }
    }

    /**
     * This nested holder means the tag map is built only when getLayoutId first reads it, because
     * the JVM initializes a class on the first access to its static field.
     */
    private static class TagLayoutIdMap {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(6);


        static {
            layoutIdsByTag.put("layout/ad_loading_view_0", R.layout.ad_loading_view);
            layoutIdsByTag.put("layout/dialog_background_open_resume_0", R.layout.dialog_background_open_resume);
            layoutIdsByTag.put("layout/dialog_loading_form_consent_0", R.layout.dialog_loading_form_consent);
            layoutIdsByTag.put("layout/dialog_loading_inter_0", R.layout.dialog_loading_inter);
            layoutIdsByTag.put("layout/dialog_welcome_back_resume_0", R.layout.dialog_welcome_back_resume);
            layoutIdsByTag.put("layout/layout_native_demo_0", R.layout.layout_native_demo);
        }
    }

    /**
     * Same lazy-holder form for the variable id names; the capacity of 1 matches the one entry.
     */
    private static class InnerIdNameMap {
        static final SparseArray<String> namesById = new SparseArray<String>(1);
        static {
            namesById.put(0, "_all");
        }
    }
}
