/*
 * Turns the root view of an inflated layout into its binding object for data binding. A layout
 * resource id goes through INTERNAL_LAYOUT_ID_LOOKUP to a small code. getDataBinder switches on
 * that code, checks the root's tag and constructs the matching binding class. getLayoutId runs the
 * other way, from tag to layout id. Layouts it does not hold yield null or 0, and
 * collectDependencies adds the data binding library's base mapper. For each layout, three places
 * must stay in step: the code constant, its lookup entry and its tag entry in InnerLayoutIdLookup.
 */
package com.ralretia.vn.b1_project;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralretia.vn.b1_project.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data binding mapper: each layout of the app to its binding, found by the root's
 * "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These are the codes for the switch in getDataBinder. Each must be unique and above 0, because
   * INTERNAL_LAYOUT_ID_LOOKUP answers 0 for a layout it does not hold, and 0 means the layout is
   * skipped.
   */
  private static final int LAYOUT_APPS_FRAGMENT = 1;

  /**
   * 38 sits out of sequence. The switch matches codes by value, so their order is free, but a new
   * layout needs an unused number such as 45.
   */
  private static final int LAYOUT_ITEM_APPS = 38;

  private static final int LAYOUT_CONNECT_SUCCESSFUL_DIALOG = 2;

  private static final int LAYOUT_CUSTOME_TAB = 3;

  private static final int LAYOUT_DIALOG_CLOSE_ADS = 4;

  private static final int LAYOUT_DIALOG_CLOSE_IAP = 5;

  private static final int LAYOUT_DIALOG_LOADING_ADS = 6;

  private static final int LAYOUT_DIALOG_THANK_FOR_FEEDBACK = 7;

  private static final int LAYOUT_FRAGMENT_CONNECTION_PROMPT = 8;

  private static final int LAYOUT_FRAGMENT_CONTROLLER_LG_FRAGMENT = 9;

  private static final int LAYOUT_FRAGMENT_CONTROLLER_PANASONIC_FRAGMENT = 10;

  private static final int LAYOUT_FRAGMENT_CONTROLLER_ROKU = 11;

  private static final int LAYOUT_FRAGMENT_CONTROLLER_SAMSUNG = 12;

  private static final int LAYOUT_FRAGMENT_CONTROLLER_SONY_FRAGMENT = 13;

  private static final int LAYOUT_FRAGMENT_CONTROLLER_VIZIO = 14;

  private static final int LAYOUT_FRAGMENT_FAQ = 15;

  private static final int LAYOUT_FRAGMENT_FEED_BACK = 16;

  private static final int LAYOUT_FRAGMENT_HOME = 17;

  private static final int LAYOUT_FRAGMENT_IAP = 18;

  private static final int LAYOUT_FRAGMENT_POLICY = 19;

  private static final int LAYOUT_FRAGMENT_REMOTE = 20;

  private static final int LAYOUT_FRAGMENT_SCAN_DEVICE = 21;

  private static final int LAYOUT_FRAGMENT_SEARCH_FOR_DEVICE = 22;

  private static final int LAYOUT_FRAGMENT_SELECT_TVBRAND = 23;

  private static final int LAYOUT_FRAGMENT_SPLASH = 24;

  private static final int LAYOUT_FRAGMENT_TEST_LG = 25;

  private static final int LAYOUT_ITEM_BRANCH_TIVI = 26;

  private static final int LAYOUT_ITEM_DONT_FIND_TIVI = 27;

  private static final int LAYOUT_ITEM_FIND_TIVI = 28;

  private static final int LAYOUT_ITEM_KEY = 29;

  private static final int LAYOUT_ITEM_LANGUAGE = 30;

  private static final int LAYOUT_ITEM_ONBOARDING = 31;

  private static final int LAYOUT_ITEM_ONBOARDING_NATIVE = 32;

  private static final int LAYOUT_ITEM_PROBLEM = 33;

  private static final int LAYOUT_ITEM_SEARCHING_TIVI = 34;

  private static final int LAYOUT_ITEM_SELETC_DEVICE = 35;

  private static final int LAYOUT_LAYOUT_FEEDBACK_MENU = 36;

  private static final int LAYOUT_NO_INTERNET_CONNECTION_DIALOG = 37;

  private static final int LAYOUT_FRAGMENT_LANGUAGE = 39;

  private static final int LAYOUT_FRAGMENT_TOUCH_PAD = 40;

  private static final int LAYOUT_FRAGMENT_CONTROLLER_TCLFRAGMENT = 41;

  private static final int LAYOUT_FRAGMENT_ONBOARDING = 42;

  private static final int LAYOUT_FRAGMENT_SETTING = 43;

  /**
   * 44 is the highest code and also the number of layouts, since every code from 1 to 44 is used
   * exactly once.
   */
  private static final int LAYOUT_FRAGMENT_CONTROLLER_DEFAULT_FRAGMENT = 44;

  /**
   * Keys are R.layout ids, which are large resource ids, so a SparseIntArray maps them to the
   * small codes without boxing. get() returns 0 for a key it does not hold, and getDataBinder
   * relies on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each layout appears once here, once as a switch case and once in InnerLayoutIdLookup. A
    // layout missing from this block gets null from getDataBinder, whatever its root's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_fragment, LAYOUT_APPS_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.connect_successful_dialog, LAYOUT_CONNECT_SUCCESSFUL_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custome_tab, LAYOUT_CUSTOME_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_ads, LAYOUT_DIALOG_CLOSE_ADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_iap, LAYOUT_DIALOG_CLOSE_IAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_ads, LAYOUT_DIALOG_LOADING_ADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_thank_for_feedback, LAYOUT_DIALOG_THANK_FOR_FEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connection_prompt, LAYOUT_FRAGMENT_CONNECTION_PROMPT);
    // Entries need not follow code order: fragment_controller_default_fragment maps to 44, placed
    // between codes 8 and 9.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_default_fragment, LAYOUT_FRAGMENT_CONTROLLER_DEFAULT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_lg_fragment, LAYOUT_FRAGMENT_CONTROLLER_LG_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_panasonic_fragment, LAYOUT_FRAGMENT_CONTROLLER_PANASONIC_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_roku, LAYOUT_FRAGMENT_CONTROLLER_ROKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_samsung, LAYOUT_FRAGMENT_CONTROLLER_SAMSUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_sony_fragment, LAYOUT_FRAGMENT_CONTROLLER_SONY_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_vizio, LAYOUT_FRAGMENT_CONTROLLER_VIZIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENT_FAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back, LAYOUT_FRAGMENT_FEED_BACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap, LAYOUT_FRAGMENT_IAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENT_POLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote, LAYOUT_FRAGMENT_REMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_device, LAYOUT_FRAGMENT_SCAN_DEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_for_device, LAYOUT_FRAGMENT_SEARCH_FOR_DEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_tvbrand, LAYOUT_FRAGMENT_SELECT_TVBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENT_LANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touch_pad, LAYOUT_FRAGMENT_TOUCH_PAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_controller_tclfragment, LAYOUT_FRAGMENT_CONTROLLER_TCLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENT_ONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENT_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENT_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_lg, LAYOUT_FRAGMENT_TEST_LG);
    // item_apps maps to 38, the code that sits out of sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apps, LAYOUT_ITEM_APPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_branch_tivi, LAYOUT_ITEM_BRANCH_TIVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dont_find_tivi, LAYOUT_ITEM_DONT_FIND_TIVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_find_tivi, LAYOUT_ITEM_FIND_TIVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key, LAYOUT_ITEM_KEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEM_LANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding, LAYOUT_ITEM_ONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_native, LAYOUT_ITEM_ONBOARDING_NATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem, LAYOUT_ITEM_PROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searching_tivi, LAYOUT_ITEM_SEARCHING_TIVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seletc_device, LAYOUT_ITEM_SELETC_DEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_menu, LAYOUT_LAYOUT_FEEDBACK_MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_internet_connection_dialog, LAYOUT_NO_INTERNET_CONNECTION_DIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked path: R.layout.fragment_home gives 17. Case LAYOUT_FRAGMENT_HOME then checks for the
    // tag layout/fragment_home_0 and returns a HomeFragmentBindingImpl for the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Codes run from 1 to 44, so 0 marks a layout this mapper does not hold, and the method falls
    // through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch. Any layout held here whose root has no tag
      // therefore fails with this exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 44 codes have a case, and every case either returns or throws. After a known code, the
      // final return null is never reached.
      switch(localizedLayoutId) {
        case  LAYOUT_APPS_FRAGMENT: {
          // Calling equals on the literal copes with a tag that is not a String: it is simply
          // unequal, and the case throws.
          if ("layout/apps_fragment_0".equals(tag)) {
            // apps_fragment is bound by AppsListBindingImpl. Several cases below also build a
            // class not named after its layout, so search this switch by class name when renaming
            // a binding.
            return new AppsListBindingImpl(component, view);
          }
          // A root tagged for another layout ends here, and the message carries the tag received.
          // For example, passing a fragment_faq root as apps_fragment gives "Received:
          // layout/fragment_faq_0".
          throw new IllegalArgumentException("The tag for apps_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONNECT_SUCCESSFUL_DIALOG: {
          if ("layout/connect_successful_dialog_0".equals(tag)) {
            return new ConnectSuccessfulDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for connect_successful_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOME_TAB: {
          if ("layout/custome_tab_0".equals(tag)) {
            return new CustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custome_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CLOSE_ADS: {
          if ("layout/dialog_close_ads_0".equals(tag)) {
            return new DialogCloseAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CLOSE_IAP: {
          if ("layout/dialog_close_iap_0".equals(tag)) {
            return new DialogCloseIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LOADING_ADS: {
          if ("layout/dialog_loading_ads_0".equals(tag)) {
            // dialog_loading_ads is bound by LoadingItemBindingImpl.
            return new LoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_THANK_FOR_FEEDBACK: {
          if ("layout/dialog_thank_for_feedback_0".equals(tag)) {
            return new DialogThankForFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_thank_for_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONNECTION_PROMPT: {
          if ("layout/fragment_connection_prompt_0".equals(tag)) {
            return new FragmentConnectionPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_DEFAULT_FRAGMENT: {
          if ("layout/fragment_controller_default_fragment_0".equals(tag)) {
            // Code 44 is checked between codes 8 and 9, as in the lookup. Case order, like code
            // order, has no effect on matching.
            return new FragmentControllerDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_default_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_LG_FRAGMENT: {
          if ("layout/fragment_controller_lg_fragment_0".equals(tag)) {
            return new FragmentControllerLgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_lg_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_PANASONIC_FRAGMENT: {
          if ("layout/fragment_controller_panasonic_fragment_0".equals(tag)) {
            // fragment_controller_panasonic_fragment is bound by RokuControllerBindingImpl, while
            // the Roku layout below gets RemoteControlBinding. Keep both pairs in mind when
            // renaming either class.
            return new RokuControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_panasonic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_ROKU: {
          if ("layout/fragment_controller_roku_0".equals(tag)) {
            return new RemoteControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_roku is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_SAMSUNG: {
          if ("layout/fragment_controller_samsung_0".equals(tag)) {
            return new FragmentControllerSamsungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_samsung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_SONY_FRAGMENT: {
          if ("layout/fragment_controller_sony_fragment_0".equals(tag)) {
            return new FragmentControllerSonyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_sony_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_VIZIO: {
          if ("layout/fragment_controller_vizio_0".equals(tag)) {
            // fragment_controller_vizio gets RemoteControlBindingImpl, which is a different class
            // from the RemoteControlBinding built in the Roku case.
            return new RemoteControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_vizio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_FAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_FEED_BACK: {
          if ("layout/fragment_feed_back_0".equals(tag)) {
            return new FragmentFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_IAP: {
          if ("layout/fragment_iap_0".equals(tag)) {
            return new FragmentIapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_iap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_POLICY: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new FragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_REMOTE: {
          if ("layout/fragment_remote_0".equals(tag)) {
            // fragment_remote is bound by FrameControllerBindingImpl.
            return new FrameControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SCAN_DEVICE: {
          if ("layout/fragment_scan_device_0".equals(tag)) {
            return new ScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SEARCH_FOR_DEVICE: {
          if ("layout/fragment_search_for_device_0".equals(tag)) {
            return new FragmentSearchForDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_for_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SELECT_TVBRAND: {
          if ("layout/fragment_select_tvbrand_0".equals(tag)) {
            return new FragmentSelectTvbrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_tvbrand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TOUCH_PAD: {
          if ("layout/fragment_touch_pad_0".equals(tag)) {
            return new FragmentTouchPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_touch_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONTROLLER_TCLFRAGMENT: {
          if ("layout/fragment_controller_tclfragment_0".equals(tag)) {
            return new FragmentControllerTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_controller_tclfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            // Like FragmentSettingBinding and RemoteControlBinding, this class is constructed
            // under its own name, with no Impl suffix.
            return new FragmentOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TEST_LG: {
          if ("layout/fragment_test_lg_0".equals(tag)) {
            // fragment_test_lg is bound by EpoxyControlBindingImpl.
            return new EpoxyControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_lg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_APPS: {
          if ("layout/item_apps_0".equals(tag)) {
            return new ItemAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BRANCH_TIVI: {
          if ("layout/item_branch_tivi_0".equals(tag)) {
            return new ItemBranchTiviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_branch_tivi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DONT_FIND_TIVI: {
          if ("layout/item_dont_find_tivi_0".equals(tag)) {
            return new ItemDontFindTiviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dont_find_tivi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FIND_TIVI: {
          if ("layout/item_find_tivi_0".equals(tag)) {
            return new ItemFindTiviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_tivi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_KEY: {
          if ("layout/item_key_0".equals(tag)) {
            return new ItemKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            // item_language is bound by LanguageItemBindingImpl, and item_onboarding below by
            // OnboardingItemBindingImpl.
            return new LanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ONBOARDING: {
          if ("layout/item_onboarding_0".equals(tag)) {
            return new OnboardingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ONBOARDING_NATIVE: {
          if ("layout/item_onboarding_native_0".equals(tag)) {
            return new ItemOnboardingNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_native is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PROBLEM: {
          if ("layout/item_problem_0".equals(tag)) {
            return new ItemProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SEARCHING_TIVI: {
          if ("layout/item_searching_tivi_0".equals(tag)) {
            return new ItemSearchingTiviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searching_tivi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SELETC_DEVICE: {
          if ("layout/item_seletc_device_0".equals(tag)) {
            // item_seletc_device is bound by SingleLinearLayoutBindingImpl. The tag keeps the
            // layout's spelling exactly.
            return new SingleLinearLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seletc_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_FEEDBACK_MENU: {
          if ("layout/layout_feedback_menu_0".equals(tag)) {
            // layout_feedback_menu is bound by ProblemListBindingImpl.
            return new ProblemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_NO_INTERNET_CONNECTION_DIALOG: {
          if ("layout/no_internet_connection_dialog_0".equals(tag)) {
            return new NoInternetConnectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_internet_connection_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not know the layout, so the caller can ask another mapper, such
    // as the one from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path ends here with null, or earlier with the missing-tag exception, because no case
    // builds a binding from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag checks in getDataBinder: layout/fragment_splash_0 gives
    // R.layout.fragment_splash. A tag with no entry gives null, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an id it does not hold, so an unknown BR id comes back as
    // null rather than as a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts and ids not known here can then be resolved through the data binding library's base
    // adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are BR ids and values are their field names. The 20 entries fill the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Ids and names mirror BR, gaps included, so a name here must change together with its BR
      // field.
      sKeys.put(0, "_all");
      sKeys.put(2, "clickItem");
      sKeys.put(3, "content");
      sKeys.put(4, "description");
      sKeys.put(7, "idResFlag");
      sKeys.put(8, "idResString");
      sKeys.put(9, "ipName");
      sKeys.put(11, "isConnected");
      sKeys.put(13, "isDefault");
      sKeys.put(14, "isSelect");
      sKeys.put(16, "logoApp");
      sKeys.put(17, "logoTv");
      sKeys.put(18, "name");
      sKeys.put(19, "nameTv");
      sKeys.put(20, "onClickDonFind");
      sKeys.put(21, "onClickItem");
      sKeys.put(22, "onClickSkip");
      sKeys.put(23, "pathImage");
      sKeys.put(24, "title");
      sKeys.put(25, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to layout ids, the inverse of the tag checks in getDataBinder, with one
     * entry for each of the 44 layouts held.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Keys must match the tags in getDataBinder character for character, misspellings such as
      // custome_tab and item_seletc_device included, since both sides are compared with equals.
      sKeys.put("layout/apps_fragment_0", R.layout.apps_fragment);
      sKeys.put("layout/connect_successful_dialog_0", R.layout.connect_successful_dialog);
      sKeys.put("layout/custome_tab_0", R.layout.custome_tab);
      sKeys.put("layout/dialog_close_ads_0", R.layout.dialog_close_ads);
      sKeys.put("layout/dialog_close_iap_0", R.layout.dialog_close_iap);
      sKeys.put("layout/dialog_loading_ads_0", R.layout.dialog_loading_ads);
      sKeys.put("layout/dialog_thank_for_feedback_0", R.layout.dialog_thank_for_feedback);
      sKeys.put("layout/fragment_connection_prompt_0", R.layout.fragment_connection_prompt);
      sKeys.put("layout/fragment_controller_default_fragment_0", R.layout.fragment_controller_default_fragment);
      sKeys.put("layout/fragment_controller_lg_fragment_0", R.layout.fragment_controller_lg_fragment);
      sKeys.put("layout/fragment_controller_panasonic_fragment_0", R.layout.fragment_controller_panasonic_fragment);
      sKeys.put("layout/fragment_controller_roku_0", R.layout.fragment_controller_roku);
      sKeys.put("layout/fragment_controller_samsung_0", R.layout.fragment_controller_samsung);
      sKeys.put("layout/fragment_controller_sony_fragment_0", R.layout.fragment_controller_sony_fragment);
      sKeys.put("layout/fragment_controller_vizio_0", R.layout.fragment_controller_vizio);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_feed_back_0", R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_iap_0", R.layout.fragment_iap);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
      sKeys.put("layout/fragment_remote_0", R.layout.fragment_remote);
      sKeys.put("layout/fragment_scan_device_0", R.layout.fragment_scan_device);
      sKeys.put("layout/fragment_search_for_device_0", R.layout.fragment_search_for_device);
      sKeys.put("layout/fragment_select_tvbrand_0", R.layout.fragment_select_tvbrand);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_touch_pad_0", R.layout.fragment_touch_pad);
      sKeys.put("layout/fragment_controller_tclfragment_0", R.layout.fragment_controller_tclfragment);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_test_lg_0", R.layout.fragment_test_lg);
      sKeys.put("layout/item_apps_0", R.layout.item_apps);
      sKeys.put("layout/item_branch_tivi_0", R.layout.item_branch_tivi);
      sKeys.put("layout/item_dont_find_tivi_0", R.layout.item_dont_find_tivi);
      sKeys.put("layout/item_find_tivi_0", R.layout.item_find_tivi);
      sKeys.put("layout/item_key_0", R.layout.item_key);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_onboarding_0", R.layout.item_onboarding);
      sKeys.put("layout/item_onboarding_native_0", R.layout.item_onboarding_native);
      sKeys.put("layout/item_problem_0", R.layout.item_problem);
      sKeys.put("layout/item_searching_tivi_0", R.layout.item_searching_tivi);
      sKeys.put("layout/item_seletc_device_0", R.layout.item_seletc_device);
      sKeys.put("layout/layout_feedback_menu_0", R.layout.layout_feedback_menu);
      sKeys.put("layout/no_internet_connection_dialog_0", R.layout.no_internet_connection_dialog);
    }
  }
}
