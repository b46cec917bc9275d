/*
 * Maps the 66 layout resources of this module, and the tags on their root views, to the data
 * binding classes that wrap them, and chains to the mappers of other modules. A layout resource id
 * is first turned into a dense local number from 1 to 66 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then uses that number to pick one of two switch methods, checks the root view's
 * tag against one exact string and builds the matching binding. InnerLayoutIdLookup runs the other
 * way, from tag string to resource id, for getLayoutId, and InnerBrLookup turns binding variable
 * ids into names. Every table is filled once in a static initializer and is only read after that.
 */
package com.android.launcher3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.databinding.ActivityChooserToastBindingImpl;
import com.android.launcher3.databinding.ActivityCustomAboutBindingImpl;
import com.android.launcher3.databinding.ActivityCustomLicensesBindingImpl;
import com.android.launcher3.databinding.ActivityHelpBindingImpl;
import com.android.launcher3.databinding.ActivityHelpDetailBindingImpl;
import com.android.launcher3.databinding.ActivityNewSearchBindingImpl;
import com.android.launcher3.databinding.ActivitySearchBindingImpl;
import com.android.launcher3.databinding.ActivitySearchVariantBindingImpl;
import com.android.launcher3.databinding.ActivitySettingsSearchBindingImpl;
import com.android.launcher3.databinding.ActivitySidebarIntroBindingImpl;
import com.android.launcher3.databinding.ActivityStandaloneAppBindingImpl;
import com.android.launcher3.databinding.ActivityWallpaperBindingImpl;
import com.android.launcher3.databinding.AdapterAppWizardItemBindingImpl;
import com.android.launcher3.databinding.AppCategorizationEnableToggleBindingImpl;
import com.android.launcher3.databinding.AppCategorizationTypeItemBindingImpl;
import com.android.launcher3.databinding.AppIconCellBindingImpl;
import com.android.launcher3.databinding.CellAppDrawerSearchPopularWordBindingImpl;
import com.android.launcher3.databinding.CellContainerPopularWordsBindingImpl;
import com.android.launcher3.databinding.CellDeleteOptionBindingImpl;
import com.android.launcher3.databinding.CellDividerBindingImpl;
import com.android.launcher3.databinding.CellNewsHeaderBindingImpl;
import com.android.launcher3.databinding.CellNewsLargeBindingImpl;
import com.android.launcher3.databinding.CellPlainFntPopularWordBindingImpl;
import com.android.launcher3.databinding.CellPopularWordBindingImpl;
import com.android.launcher3.databinding.CellSearchPopularWordBindingImpl;
import com.android.launcher3.databinding.CellSearchResultBindingImpl;
import com.android.launcher3.databinding.CellSearchTrendingTopicBindingImpl;
import com.android.launcher3.databinding.CellTextActionBindingImpl;
import com.android.launcher3.databinding.CustomGridViewBindingImpl;
import com.android.launcher3.databinding.DesktopIconsPreviewBindingImpl;
import com.android.launcher3.databinding.DialogAppSelectionWizardBindingImpl;
import com.android.launcher3.databinding.DialogInAppRatingBindingImpl;
import com.android.launcher3.databinding.DialogInappViewBindingImpl;
import com.android.launcher3.databinding.DialogStandaloneAppLayoutBindingImpl;
import com.android.launcher3.databinding.FeedbackOptionViewBindingImpl;
import com.android.launcher3.databinding.FragmentAppCategorizationBindingImpl;
import com.android.launcher3.databinding.FragmentInAppReviewRepromptBindingImpl;
import com.android.launcher3.databinding.ItemHelpSupportListBindingImpl;
import com.android.launcher3.databinding.ItemSearchVariantAppBindingImpl;
import com.android.launcher3.databinding.ItemSearchVariantWordBindingImpl;
import com.android.launcher3.databinding.LauncherDefaultChooserUserConsentBindingImpl;
import com.android.launcher3.databinding.LayoutAppSelectionInitialPromptBindingImpl;
import com.android.launcher3.databinding.LayoutAppSelectionWizardBindingImpl;
import com.android.launcher3.databinding.LayoutAppWizardClosePromptBindingImpl;
import com.android.launcher3.databinding.LayoutAppWizardProgressBindingImpl;
import com.android.launcher3.databinding.LayoutDialogProgressBindingImpl;
import com.android.launcher3.databinding.LayoutPostAppSelectionPromptBindingImpl;
import com.android.launcher3.databinding.LayoutSearchVariantAppsBindingImpl;
import com.android.launcher3.databinding.LayoutSearchVariantHotwordsBindingImpl;
import com.android.launcher3.databinding.LayoutSearchVariantRecentBindingImpl;
import com.android.launcher3.databinding.LayoutSearchVariantSuggestionsBindingImpl;
import com.android.launcher3.databinding.LayoutShimmerHotWordBindingImpl;
import com.android.launcher3.databinding.LayoutShimmerHotWordsBindingImpl;
import com.android.launcher3.databinding.PermRequestDialogBindingImpl;
import com.android.launcher3.databinding.PreferenceSwitchWidgetBindingImpl;
import com.android.launcher3.databinding.RowItemNewsStoryContainerBindingImpl;
import com.android.launcher3.databinding.SettingsCategoryV2BindingImpl;
import com.android.launcher3.databinding.TabbedColorPickerBindingImpl;
import com.android.launcher3.databinding.ViewAvailableFeedbackBindingImpl;
import com.android.launcher3.databinding.ViewFakeNotificationBindingImpl;
import com.android.launcher3.databinding.ViewFavouriteShortcutInfoBindingImpl;
import com.android.launcher3.databinding.ViewFeedbackPlayStoreItemBindingImpl;
import com.android.launcher3.databinding.ViewFeedbackThankYouItemBindingImpl;
import com.android.launcher3.databinding.ViewHelpSectionCardBindingImpl;
import com.android.launcher3.databinding.ViewInappFeedbackItemBindingImpl;
import com.android.launcher3.databinding.ViewRatingItemBindingImpl;

import app.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override is final and keeps no per-instance state, so any number of instances behave the
 * same and read the same class-wide tables. For one layout to work, five things must agree: its
 * LAYOUT_ constant, its entry in the static block below, its case in the switch method for its
 * group of 50, its tag string in that case and the same tag string in InnerLayoutIdLookup.
 * Changing one of them alone makes that layout either return null or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not this module's layout". A constant of 0 could not be told
   * apart from an unknown resource id.
   */
  private static final int LAYOUT_ACTIVITYCHOOSERTOAST = 1;

  /**
   * The numbers rise by one with no gaps, in the alphabetical order of the layout names, and
   * getDataBinder's divide-by-50 grouping relies on that. Renumbering any constant can move a
   * layout into the other group, whose switch has no case for it.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMABOUT = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMLICENSES = 3;

  private static final int LAYOUT_ACTIVITYHELP = 4;

  private static final int LAYOUT_ACTIVITYHELPDETAIL = 5;

  /**
   * Numbers 6, 7 and 8 belong to three separate search layouts whose names share a prefix, but
   * they are separate keys everywhere; a tag is never matched by prefix.
   */
  private static final int LAYOUT_ACTIVITYNEWSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSEARCHVARIANT = 8;

  private static final int LAYOUT_ACTIVITYSETTINGSSEARCH = 9;

  private static final int LAYOUT_ACTIVITYSIDEBARINTRO = 10;

  private static final int LAYOUT_ACTIVITYSTANDALONEAPP = 11;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 12;

  private static final int LAYOUT_ADAPTERAPPWIZARDITEM = 13;

  private static final int LAYOUT_APPCATEGORIZATIONENABLETOGGLE = 14;

  private static final int LAYOUT_APPCATEGORIZATIONTYPEITEM = 15;

  private static final int LAYOUT_APPICONCELL = 16;

  private static final int LAYOUT_CELLAPPDRAWERSEARCHPOPULARWORD = 17;

  private static final int LAYOUT_CELLCONTAINERPOPULARWORDS = 18;

  private static final int LAYOUT_CELLDELETEOPTION = 19;

  private static final int LAYOUT_CELLDIVIDER = 20;

  private static final int LAYOUT_CELLNEWSHEADER = 21;

  private static final int LAYOUT_CELLNEWSLARGE = 22;

  private static final int LAYOUT_CELLPLAINFNTPOPULARWORD = 23;

  private static final int LAYOUT_CELLPOPULARWORD = 24;

  private static final int LAYOUT_CELLSEARCHPOPULARWORD = 25;

  private static final int LAYOUT_CELLSEARCHRESULT = 26;

  private static final int LAYOUT_CELLSEARCHTRENDINGTOPIC = 27;

  private static final int LAYOUT_CELLTEXTACTION = 28;

  private static final int LAYOUT_CUSTOMGRIDVIEW = 29;

  private static final int LAYOUT_DESKTOPICONSPREVIEW = 30;

  /**
   * 31 (dialog_app_selection_wizard) and 43 (layout_app_selection_wizard) are two separate layouts
   * with separate binding classes. Their tag strings differ in the first word, so a view inflated
   * from one can never pass the tag check of the other.
   */
  private static final int LAYOUT_DIALOGAPPSELECTIONWIZARD = 31;

  private static final int LAYOUT_DIALOGINAPPRATING = 32;

  /**
   * The spelling "inapp" here and "in_app" in the layout just above is part of each resource name
   * and tag string. The tag check uses exact equals, so these spellings must stay as they are in
   * all three places.
   */
  private static final int LAYOUT_DIALOGINAPPVIEW = 33;

  private static final int LAYOUT_DIALOGSTANDALONEAPPLAYOUT = 34;

  private static final int LAYOUT_FEEDBACKOPTIONVIEW = 35;

  private static final int LAYOUT_FRAGMENTAPPCATEGORIZATION = 36;

  private static final int LAYOUT_FRAGMENTINAPPREVIEWREPROMPT = 37;

  private static final int LAYOUT_ITEMHELPSUPPORTLIST = 38;

  private static final int LAYOUT_ITEMSEARCHVARIANTAPP = 39;

  private static final int LAYOUT_ITEMSEARCHVARIANTWORD = 40;

  private static final int LAYOUT_LAUNCHERDEFAULTCHOOSERUSERCONSENT = 41;

  private static final int LAYOUT_LAYOUTAPPSELECTIONINITIALPROMPT = 42;

  private static final int LAYOUT_LAYOUTAPPSELECTIONWIZARD = 43;

  private static final int LAYOUT_LAYOUTAPPWIZARDCLOSEPROMPT = 44;

  private static final int LAYOUT_LAYOUTAPPWIZARDPROGRESS = 45;

  private static final int LAYOUT_LAYOUTDIALOGPROGRESS = 46;

  private static final int LAYOUT_LAYOUTPOSTAPPSELECTIONPROMPT = 47;

  private static final int LAYOUT_LAYOUTSEARCHVARIANTAPPS = 48;

  private static final int LAYOUT_LAYOUTSEARCHVARIANTHOTWORDS = 49;

  /**
   * 50 is the last number in group 0, since (50 - 1) / 50 = 0, so this layout's case sits in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LAYOUTSEARCHVARIANTRECENT = 50;

  /**
   * 51 is the first number in group 1, since (51 - 1) / 50 = 1, so this layout and every later one
   * are handled by internalGetViewDataBinding1 and not by method 0.
   */
  private static final int LAYOUT_LAYOUTSEARCHVARIANTSUGGESTIONS = 51;

  /**
   * 52 and 53 differ only by a trailing "s" in their layout names. Each gets its own entry in
   * every table and its own tag string, and because equals is exact neither one can stand in for
   * the other.
   */
  private static final int LAYOUT_LAYOUTSHIMMERHOTWORD = 52;

  private static final int LAYOUT_LAYOUTSHIMMERHOTWORDS = 53;

  private static final int LAYOUT_PERMREQUESTDIALOG = 54;

  private static final int LAYOUT_PREFERENCESWITCHWIDGET = 55;

  private static final int LAYOUT_ROWITEMNEWSSTORYCONTAINER = 56;

  private static final int LAYOUT_SETTINGSCATEGORYV2 = 57;

  private static final int LAYOUT_TABBEDCOLORPICKER = 58;

  private static final int LAYOUT_VIEWAVAILABLEFEEDBACK = 59;

  private static final int LAYOUT_VIEWFAKENOTIFICATION = 60;

  private static final int LAYOUT_VIEWFAVOURITESHORTCUTINFO = 61;

  private static final int LAYOUT_VIEWFEEDBACKPLAYSTOREITEM = 62;

  private static final int LAYOUT_VIEWFEEDBACKTHANKYOUITEM = 63;

  private static final int LAYOUT_VIEWHELPSECTIONCARD = 64;

  private static final int LAYOUT_VIEWINAPPFEEDBACKITEM = 65;

  /**
   * 66 is the highest number and matches both the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP
   * and the size given to InnerLayoutIdLookup. A layout added as 67 would still land in group 1,
   * since 66 / 50 = 1, but one numbered 101 would need a third switch method and a case 2 in
   * getDataBinder.
   */
  private static final int LAYOUT_VIEWRATINGITEM = 66;

  /**
   * Keys are R.layout resource ids and values are the local numbers 1 to 66. SparseIntArray keeps
   * keys sorted and looks them up by binary search, and a missing key yields 0. The capacity of 66
   * is only a starting size, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // The order of the puts does not affect lookups, because SparseIntArray sorts its keys on
    // insertion. If two layout names resolved to the same resource id, the later put would
    // overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chooser_toast, LAYOUT_ACTIVITYCHOOSERTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_about, LAYOUT_ACTIVITYCUSTOMABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_licenses, LAYOUT_ACTIVITYCUSTOMLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_detail, LAYOUT_ACTIVITYHELPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_search, LAYOUT_ACTIVITYNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_variant, LAYOUT_ACTIVITYSEARCHVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_search, LAYOUT_ACTIVITYSETTINGSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sidebar_intro, LAYOUT_ACTIVITYSIDEBARINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_standalone_app, LAYOUT_ACTIVITYSTANDALONEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_app_wizard_item, LAYOUT_ADAPTERAPPWIZARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_categorization_enable_toggle, LAYOUT_APPCATEGORIZATIONENABLETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_categorization_type_item, LAYOUT_APPCATEGORIZATIONTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_icon_cell, LAYOUT_APPICONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_app_drawer_search_popular_word, LAYOUT_CELLAPPDRAWERSEARCHPOPULARWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_container_popular_words, LAYOUT_CELLCONTAINERPOPULARWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_delete_option, LAYOUT_CELLDELETEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_divider, LAYOUT_CELLDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_news_header, LAYOUT_CELLNEWSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_news_large, LAYOUT_CELLNEWSLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_plain_fnt_popular_word, LAYOUT_CELLPLAINFNTPOPULARWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_popular_word, LAYOUT_CELLPOPULARWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_search_popular_word, LAYOUT_CELLSEARCHPOPULARWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_search_result, LAYOUT_CELLSEARCHRESULT);
    // Each put ties one resource id to one local number. A layout without a put here is treated as
    // foreign by both getDataBinder overloads, and they return null for it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_search_trending_topic, LAYOUT_CELLSEARCHTRENDINGTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_text_action, LAYOUT_CELLTEXTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_grid_view, LAYOUT_CUSTOMGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desktop_icons_preview, LAYOUT_DESKTOPICONSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_selection_wizard, LAYOUT_DIALOGAPPSELECTIONWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_in_app_rating, LAYOUT_DIALOGINAPPRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inapp_view, LAYOUT_DIALOGINAPPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_standalone_app_layout, LAYOUT_DIALOGSTANDALONEAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_option_view, LAYOUT_FEEDBACKOPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_categorization, LAYOUT_FRAGMENTAPPCATEGORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_app_review_reprompt, LAYOUT_FRAGMENTINAPPREVIEWREPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_support_list, LAYOUT_ITEMHELPSUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_variant_app, LAYOUT_ITEMSEARCHVARIANTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_variant_word, LAYOUT_ITEMSEARCHVARIANTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launcher_default_chooser_user_consent, LAYOUT_LAUNCHERDEFAULTCHOOSERUSERCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_selection_initial_prompt, LAYOUT_LAYOUTAPPSELECTIONINITIALPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_selection_wizard, LAYOUT_LAYOUTAPPSELECTIONWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_wizard_close_prompt, LAYOUT_LAYOUTAPPWIZARDCLOSEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_wizard_progress, LAYOUT_LAYOUTAPPWIZARDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_progress, LAYOUT_LAYOUTDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_app_selection_prompt, LAYOUT_LAYOUTPOSTAPPSELECTIONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_variant_apps, LAYOUT_LAYOUTSEARCHVARIANTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_variant_hotwords, LAYOUT_LAYOUTSEARCHVARIANTHOTWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_variant_recent, LAYOUT_LAYOUTSEARCHVARIANTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_variant_suggestions, LAYOUT_LAYOUTSEARCHVARIANTSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_hot_word, LAYOUT_LAYOUTSHIMMERHOTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_hot_words, LAYOUT_LAYOUTSHIMMERHOTWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.perm_request_dialog, LAYOUT_PERMREQUESTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_switch_widget, LAYOUT_PREFERENCESWITCHWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_news_story_container, LAYOUT_ROWITEMNEWSSTORYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_category_v2, LAYOUT_SETTINGSCATEGORYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabbed_color_picker, LAYOUT_TABBEDCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_available_feedback, LAYOUT_VIEWAVAILABLEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_fake_notification, LAYOUT_VIEWFAKENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_favourite_shortcut_info, LAYOUT_VIEWFAVOURITESHORTCUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feedback_play_store_item, LAYOUT_VIEWFEEDBACKPLAYSTOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feedback_thank_you_item, LAYOUT_VIEWFEEDBACKTHANKYOUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_section_card, LAYOUT_VIEWHELPSECTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_inapp_feedback_item, LAYOUT_VIEWINAPPFEEDBACKITEM);
    // The last put covers number 66, which closes group 1. After this block the table holds 66
    // entries, one per LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_item, LAYOUT_VIEWRATINGITEM);
  }

  /**
   * Builds the binding for a single root view. For a resource id this module does not own it
   * returns null, which leaves the lookup to other mappers. For an owned id it throws if the view
   * has no tag or the wrong tag, and otherwise returns a new binding object on each call.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view,
      int layoutId) {
    // Unknown resource ids come back as 0, SparseIntArray's default for a missing key. That 0
    // fails the test on the next line, so the method reaches the final return null without
    // touching the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are handled here. Because the constants start at 1, every known
    // layout passes and every unknown one fails.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so views from other modules
      // are never inspected or rejected here.
      final Object tag = view.getTag();
      // A missing tag means the view was not set up for data binding, and the method treats that
      // as a hard error rather than returning null. Callers are left with no null result to
      // mistake for "foreign layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers local numbers 1 to 50, from activity_chooser_toast up to
        // layout_search_variant_recent.
        case 0: {
          return internalGetViewDataBinding0(mComponent, view, localizedLayoutId, tag);
        }
        // Group 1 covers local numbers 51 to 66. Since no case 2 exists, a number of 101 or above
        // would skip both calls and fall through to return null.
        case 1: {
          return internalGetViewDataBinding1(mComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids this module does not own and for a local number outside both
    // groups. Callers must treat null as "not handled here", not as an error.
    return null;
  }

  /**
   * The overload for a layout whose root is several views, given as an array. It reads only the
   * first element's tag and builds no binding, so any path through it that does not throw returns
   * null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view overload, so the same 66 layouts count as
    // local here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never examined.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a local layout whose first view has no tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout is local or foreign.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with exactly one string and builds
   * the matching binding with the component and view it was given. The caller has already checked
   * that the tag is not null, but any non-String tag simply fails equals and leads to the
   * exception.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent mComponent,
      View view, int localizedLayoutId, Object tag) {
    // A switch on the dense constants 1 to 50. A number from group 1 that reached this method
    // would match no case and return null.
    switch(localizedLayoutId) {
      // Every case follows the same pattern: exact equals on "layout/<name>_0", then either a new
      // binding or an IllegalArgumentException. There is no fallback to a near match.
      case  LAYOUT_ACTIVITYCHOOSERTOAST: {
        // The constant string is the receiver of equals, so a tag of any type can be passed in
        // without a NullPointerException or ClassCastException; a non-matching tag just gives
        // false.
        if ("layout/activity_chooser_toast_0".equals(tag)) {
          return new ActivityChooserToastBindingImpl(mComponent, view);
        }
        // The message is built through StringUtils.concat from the fixed text and the received
        // tag, so the thrown exception shows which tag was actually found on the view.
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_chooser_toast is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCUSTOMABOUT: {
        if ("layout/activity_custom_about_0".equals(tag)) {
          return new ActivityCustomAboutBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_custom_about is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYCUSTOMLICENSES: {
        if ("layout/activity_custom_licenses_0".equals(tag)) {
          return new ActivityCustomLicensesBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_custom_licenses is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_help is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYHELPDETAIL: {
        if ("layout/activity_help_detail_0".equals(tag)) {
          return new ActivityHelpDetailBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_help_detail is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYNEWSEARCH: {
        if ("layout/activity_new_search_0".equals(tag)) {
          return new ActivityNewSearchBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_new_search is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_search is invalid. Received: ", tag));
      }
      // activity_search_variant (8) and the item_ and layout_search_variant_ layouts later in the
      // list are all separate cases. Only the full tag string decides which binding class is
      // built.
      case  LAYOUT_ACTIVITYSEARCHVARIANT: {
        if ("layout/activity_search_variant_0".equals(tag)) {
          return new ActivitySearchVariantBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_search_variant is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSETTINGSSEARCH: {
        if ("layout/activity_settings_search_0".equals(tag)) {
          return new ActivitySettingsSearchBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_settings_search is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSIDEBARINTRO: {
        if ("layout/activity_sidebar_intro_0".equals(tag)) {
          return new ActivitySidebarIntroBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_sidebar_intro is invalid. Received: ", tag));
      }
      case  LAYOUT_ACTIVITYSTANDALONEAPP: {
        if ("layout/activity_standalone_app_0".equals(tag)) {
          return new ActivityStandaloneAppBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_standalone_app is invalid. Received: ", tag));
      }
      // activity_wallpaper (12) is the last of the "activity_" layouts; from 13 onward the numbers
      // follow the alphabetical order of the other prefixes.
      case  LAYOUT_ACTIVITYWALLPAPER: {
        if ("layout/activity_wallpaper_0".equals(tag)) {
          return new ActivityWallpaperBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for activity_wallpaper is invalid. Received: ", tag));
      }
      case  LAYOUT_ADAPTERAPPWIZARDITEM: {
        if ("layout/adapter_app_wizard_item_0".equals(tag)) {
          return new AdapterAppWizardItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for adapter_app_wizard_item is invalid. Received: ", tag));
      }
      case  LAYOUT_APPCATEGORIZATIONENABLETOGGLE: {
        if ("layout/app_categorization_enable_toggle_0".equals(tag)) {
          return new AppCategorizationEnableToggleBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for app_categorization_enable_toggle is invalid. Received: ", tag));
      }
      case  LAYOUT_APPCATEGORIZATIONTYPEITEM: {
        if ("layout/app_categorization_type_item_0".equals(tag)) {
          return new AppCategorizationTypeItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for app_categorization_type_item is invalid. Received: ", tag));
      }
      case  LAYOUT_APPICONCELL: {
        if ("layout/app_icon_cell_0".equals(tag)) {
          return new AppIconCellBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for app_icon_cell is invalid. Received: ", tag));
      }
      // cell_app_drawer_search_popular_word, cell_popular_word, cell_plain_fnt_popular_word and
      // cell_search_popular_word are four separate layouts, numbers 17, 24, 23 and 25, each with
      // its own tag and binding class.
      case  LAYOUT_CELLAPPDRAWERSEARCHPOPULARWORD: {
        if ("layout/cell_app_drawer_search_popular_word_0".equals(tag)) {
          return new CellAppDrawerSearchPopularWordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_app_drawer_search_popular_word is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLCONTAINERPOPULARWORDS: {
        if ("layout/cell_container_popular_words_0".equals(tag)) {
          return new CellContainerPopularWordsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_container_popular_words is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLDELETEOPTION: {
        if ("layout/cell_delete_option_0".equals(tag)) {
          return new CellDeleteOptionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_delete_option is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLDIVIDER: {
        if ("layout/cell_divider_0".equals(tag)) {
          return new CellDividerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_divider is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLNEWSHEADER: {
        if ("layout/cell_news_header_0".equals(tag)) {
          return new CellNewsHeaderBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_news_header is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLNEWSLARGE: {
        if ("layout/cell_news_large_0".equals(tag)) {
          return new CellNewsLargeBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_news_large is invalid. Received: ", tag));
      }
      // "fnt" is part of the resource name and of the tag string, and must be written exactly like
      // this in this case, in the resource-id table and in InnerLayoutIdLookup.
      case  LAYOUT_CELLPLAINFNTPOPULARWORD: {
        if ("layout/cell_plain_fnt_popular_word_0".equals(tag)) {
          return new CellPlainFntPopularWordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_plain_fnt_popular_word is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLPOPULARWORD: {
        if ("layout/cell_popular_word_0".equals(tag)) {
          return new CellPopularWordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_popular_word is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSEARCHPOPULARWORD: {
        if ("layout/cell_search_popular_word_0".equals(tag)) {
          return new CellSearchPopularWordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_search_popular_word is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSEARCHRESULT: {
        if ("layout/cell_search_result_0".equals(tag)) {
          return new CellSearchResultBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_search_result is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLSEARCHTRENDINGTOPIC: {
        if ("layout/cell_search_trending_topic_0".equals(tag)) {
          return new CellSearchTrendingTopicBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_search_trending_topic is invalid. Received: ", tag));
      }
      case  LAYOUT_CELLTEXTACTION: {
        if ("layout/cell_text_action_0".equals(tag)) {
          return new CellTextActionBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for cell_text_action is invalid. Received: ", tag));
      }
      case  LAYOUT_CUSTOMGRIDVIEW: {
        if ("layout/custom_grid_view_0".equals(tag)) {
          return new CustomGridViewBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for custom_grid_view is invalid. Received: ", tag));
      }
      case  LAYOUT_DESKTOPICONSPREVIEW: {
        if ("layout/desktop_icons_preview_0".equals(tag)) {
          return new DesktopIconsPreviewBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for desktop_icons_preview is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGAPPSELECTIONWIZARD: {
        if ("layout/dialog_app_selection_wizard_0".equals(tag)) {
          return new DialogAppSelectionWizardBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_app_selection_wizard is invalid. Received: ", tag));
      }
      // A tag that belongs to another local layout, such as "layout/dialog_inapp_view_0" arriving
      // here, still throws. Reaching this case means the resource id says dialog_in_app_rating,
      // and the tag must agree with it.
      case  LAYOUT_DIALOGINAPPRATING: {
        if ("layout/dialog_in_app_rating_0".equals(tag)) {
          return new DialogInAppRatingBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_in_app_rating is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGINAPPVIEW: {
        if ("layout/dialog_inapp_view_0".equals(tag)) {
          return new DialogInappViewBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_inapp_view is invalid. Received: ", tag));
      }
      case  LAYOUT_DIALOGSTANDALONEAPPLAYOUT: {
        if ("layout/dialog_standalone_app_layout_0".equals(tag)) {
          return new DialogStandaloneAppLayoutBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_standalone_app_layout is invalid. Received: ", tag));
      }
      case  LAYOUT_FEEDBACKOPTIONVIEW: {
        if ("layout/feedback_option_view_0".equals(tag)) {
          return new FeedbackOptionViewBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for feedback_option_view is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTAPPCATEGORIZATION: {
        if ("layout/fragment_app_categorization_0".equals(tag)) {
          return new FragmentAppCategorizationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_app_categorization is invalid. Received: ", tag));
      }
      case  LAYOUT_FRAGMENTINAPPREVIEWREPROMPT: {
        if ("layout/fragment_in_app_review_reprompt_0".equals(tag)) {
          return new FragmentInAppReviewRepromptBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_in_app_review_reprompt is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMHELPSUPPORTLIST: {
        if ("layout/item_help_support_list_0".equals(tag)) {
          return new ItemHelpSupportListBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for item_help_support_list is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSEARCHVARIANTAPP: {
        if ("layout/item_search_variant_app_0".equals(tag)) {
          return new ItemSearchVariantAppBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for item_search_variant_app is invalid. Received: ", tag));
      }
      case  LAYOUT_ITEMSEARCHVARIANTWORD: {
        if ("layout/item_search_variant_word_0".equals(tag)) {
          return new ItemSearchVariantWordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for item_search_variant_word is invalid. Received: ", tag));
      }
      // Number 41; the layouts that follow, 42 to 50, all begin with "layout_", so the prefix
      // "layout_layout" appears in their constant names.
      case  LAYOUT_LAUNCHERDEFAULTCHOOSERUSERCONSENT: {
        if ("layout/launcher_default_chooser_user_consent_0".equals(tag)) {
          return new LauncherDefaultChooserUserConsentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for launcher_default_chooser_user_consent is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTAPPSELECTIONINITIALPROMPT: {
        if ("layout/layout_app_selection_initial_prompt_0".equals(tag)) {
          return new LayoutAppSelectionInitialPromptBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_app_selection_initial_prompt is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTAPPSELECTIONWIZARD: {
        if ("layout/layout_app_selection_wizard_0".equals(tag)) {
          return new LayoutAppSelectionWizardBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_app_selection_wizard is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTAPPWIZARDCLOSEPROMPT: {
        if ("layout/layout_app_wizard_close_prompt_0".equals(tag)) {
          return new LayoutAppWizardClosePromptBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_app_wizard_close_prompt is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTAPPWIZARDPROGRESS: {
        if ("layout/layout_app_wizard_progress_0".equals(tag)) {
          return new LayoutAppWizardProgressBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_app_wizard_progress is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTDIALOGPROGRESS: {
        if ("layout/layout_dialog_progress_0".equals(tag)) {
          return new LayoutDialogProgressBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_dialog_progress is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTPOSTAPPSELECTIONPROMPT: {
        if ("layout/layout_post_app_selection_prompt_0".equals(tag)) {
          return new LayoutPostAppSelectionPromptBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_post_app_selection_prompt is invalid. Received: ", tag));
      }
      // Numbers 48 to 50 are the search-variant layouts that still fit in group 0. Their sibling
      // layout_search_variant_suggestions is 51 and is therefore handled by method 1, not here.
      case  LAYOUT_LAYOUTSEARCHVARIANTAPPS: {
        if ("layout/layout_search_variant_apps_0".equals(tag)) {
          return new LayoutSearchVariantAppsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_search_variant_apps is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSEARCHVARIANTHOTWORDS: {
        if ("layout/layout_search_variant_hotwords_0".equals(tag)) {
          return new LayoutSearchVariantHotwordsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_search_variant_hotwords is invalid. Received: ", tag));
      }
      // 50 is the last case this method can serve. A layout inserted before it in the numbering
      // would push this one to 51 and require moving its case to method 1.
      case  LAYOUT_LAYOUTSEARCHVARIANTRECENT: {
        if ("layout/layout_search_variant_recent_0".equals(tag)) {
          return new LayoutSearchVariantRecentBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_search_variant_recent is invalid. Received: ", tag));
      }
    }
    // Reached only when the local number has no case above, such as a group-1 number passed in
    // directly. getDataBinder never routes those numbers here, so for the numbers it does send
    // this return is not reached.
    return null;
  }

  /**
   * Handles local numbers 51 to 66 with the same exact-tag pattern as method 0. getDataBinder
   * reaches it when (number - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent mComponent,
      View view, int localizedLayoutId, Object tag) {
    // Only group-1 constants appear as cases here; a group-0 number passed in would fall through
    // to return null.
    switch(localizedLayoutId) {
      // Number 51 opens group 1: (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTSEARCHVARIANTSUGGESTIONS: {
        if ("layout/layout_search_variant_suggestions_0".equals(tag)) {
          return new LayoutSearchVariantSuggestionsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_search_variant_suggestions is invalid. Received: ", tag));
      }
      // 52 and 53 are handled by separate cases with separate tags. A view tagged
      // "layout/layout_shimmer_hot_words_0" under resource id layout_shimmer_hot_word throws here.
      case  LAYOUT_LAYOUTSHIMMERHOTWORD: {
        if ("layout/layout_shimmer_hot_word_0".equals(tag)) {
          return new LayoutShimmerHotWordBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_shimmer_hot_word is invalid. Received: ", tag));
      }
      case  LAYOUT_LAYOUTSHIMMERHOTWORDS: {
        if ("layout/layout_shimmer_hot_words_0".equals(tag)) {
          return new LayoutShimmerHotWordsBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for layout_shimmer_hot_words is invalid. Received: ", tag));
      }
      // The tag string keeps the resource name unchanged, underscores included, with the "layout/"
      // prefix and "_0" suffix around it.
      case  LAYOUT_PERMREQUESTDIALOG: {
        if ("layout/perm_request_dialog_0".equals(tag)) {
          return new PermRequestDialogBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for perm_request_dialog is invalid. Received: ", tag));
      }
      case  LAYOUT_PREFERENCESWITCHWIDGET: {
        if ("layout/preference_switch_widget_0".equals(tag)) {
          return new PreferenceSwitchWidgetBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for preference_switch_widget is invalid. Received: ", tag));
      }
      case  LAYOUT_ROWITEMNEWSSTORYCONTAINER: {
        if ("layout/row_item_news_story_container_0".equals(tag)) {
          return new RowItemNewsStoryContainerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for row_item_news_story_container is invalid. Received: ", tag));
      }
      // The "v2" is part of the resource name, so the tag must read
      // "layout/settings_category_v2_0" exactly.
      case  LAYOUT_SETTINGSCATEGORYV2: {
        if ("layout/settings_category_v2_0".equals(tag)) {
          return new SettingsCategoryV2BindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for settings_category_v2 is invalid. Received: ", tag));
      }
      case  LAYOUT_TABBEDCOLORPICKER: {
        if ("layout/tabbed_color_picker_0".equals(tag)) {
          return new TabbedColorPickerBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for tabbed_color_picker is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWAVAILABLEFEEDBACK: {
        if ("layout/view_available_feedback_0".equals(tag)) {
          return new ViewAvailableFeedbackBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_available_feedback is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWFAKENOTIFICATION: {
        if ("layout/view_fake_notification_0".equals(tag)) {
          return new ViewFakeNotificationBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_fake_notification is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWFAVOURITESHORTCUTINFO: {
        if ("layout/view_favourite_shortcut_info_0".equals(tag)) {
          return new ViewFavouriteShortcutInfoBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_favourite_shortcut_info is invalid. Received: ", tag));
      }
      // As in every case, a tag with a different suffix, such as "_1", fails the check and throws
      // instead of being accepted.
      case  LAYOUT_VIEWFEEDBACKPLAYSTOREITEM: {
        if ("layout/view_feedback_play_store_item_0".equals(tag)) {
          return new ViewFeedbackPlayStoreItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_feedback_play_store_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWFEEDBACKTHANKYOUITEM: {
        if ("layout/view_feedback_thank_you_item_0".equals(tag)) {
          return new ViewFeedbackThankYouItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_feedback_thank_you_item is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWHELPSECTIONCARD: {
        if ("layout/view_help_section_card_0".equals(tag)) {
          return new ViewHelpSectionCardBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_help_section_card is invalid. Received: ", tag));
      }
      case  LAYOUT_VIEWINAPPFEEDBACKITEM: {
        if ("layout/view_inapp_feedback_item_0".equals(tag)) {
          return new ViewInappFeedbackItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_inapp_feedback_item is invalid. Received: ", tag));
      }
      // Number 66, the last layout of this module, and the end of group 1.
      case  LAYOUT_VIEWRATINGITEM: {
        if ("layout/view_rating_item_0".equals(tag)) {
          return new ViewRatingItemBindingImpl(mComponent, view);
        }
        throw new IllegalArgumentException(StringUtils.concat("The tag for view_rating_item is invalid. Received: ", tag));
      }
    }
    // Reached only for a local number outside 51 to 66, which getDataBinder does not pass here.
    return null;
  }

  /**
   * Builds the list of mappers for other modules, which sit next to this one when a binding is
   * looked up. A new list holding new mapper instances is made on each call; nothing is cached.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the number of adds below, so the list never grows while it
    // is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the androidx data binding base adapters mapper; the other four come from
    // other modules of the program. Their order in the list is the order they are added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.weather.DataBinderMapperImpl());
    result.add(new com.lorrovia.app.android.shared.DataBinderMapperImpl());
    result.add(new com.welrovan.android.base.DataBinderMapperImpl());
    result.add(new com.welrovan.android.fenlerix.DataBinderMapperImpl());
    // The list is a plain ArrayList, so the caller may change it without affecting any later call.
    return result;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. For example, 12 gives "model"
   * and 0 gives "_all". Any id without an entry, such as 16, gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Reads only the static table and keeps no state of its own.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The inverse of the tag check in getDataBinder: given a root-view tag, it returns the layout
   * resource id that tag belongs to. It returns 0 for a null tag or for one this module does not
   * know.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched. HashMap itself would accept a null key,
    // but no entry for null exists.
    if (tag == null) {
      return 0;
    }
    // An exact string lookup. "layout/cell_divider_0" gives R.layout.cell_divider, while
    // "layout/cell_divider_1" or "cell_divider" gives null from the map.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // A null result becomes 0, which callers read as "no layout here"; otherwise the Integer is
    // unboxed to the resource id.
    return layoutId != null ? layoutId.intValue() : 0;
  }

  /**
   * Holds the binding variable ids 0 to 15 and their names, for convertBrIdToString. The private
   * constructor keeps it from being instantiated, so the table is its only use.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 16 matches the sixteen puts below. The ids are dense from 0, so each one
     * used by a binding must appear here to get a name back.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is named "_all", the first entry in the table; the remaining fifteen names follow in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adModel");
      sKeys.put(2, "addPlaceHolder");
      sKeys.put(3, "callback");
      sKeys.put(4, "ctaText");
      sKeys.put(5, "data");
      sKeys.put(6, "enableAd");
      sKeys.put(7, "headerTitle");
      sKeys.put(8, "inflatedVisibility");
      // "isAppSelected" keeps the name exactly as written, case included; convertBrIdToString
      // returns this string unchanged.
      sKeys.put(9, "isAppSelected");
      sKeys.put(10, "lightPlaceHolder");
      sKeys.put(11, "listener");
      sKeys.put(12, "model");
      sKeys.put(13, "showPreloadAds");
      sKeys.put(14, "viewModel");
      // 15 is the highest id, so the table has 16 entries; convertBrIdToString returns null for 16
      // and above.
      sKeys.put(15, "vm");
    }

    /**
     * Private so the class serves only as a holder for the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse table from root-view tag string to layout resource id, used only by getLayoutId. Its
   * keys must match, character for character, the strings tested in the two switch methods, or
   * getLayoutId and getDataBinder will disagree about a layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 66, HashMap rounds the table up to 128 buckets with a resize
     * threshold of 96 at the default load factor, so the 66 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Every key has the form "layout/<resource name>_0" and every value is the fully qualified
      // R.layout id of that same resource, the same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_chooser_toast_0", com.android.launcher3.R.layout.activity_chooser_toast);
      sKeys.put("layout/activity_custom_about_0", com.android.launcher3.R.layout.activity_custom_about);
      sKeys.put("layout/activity_custom_licenses_0", com.android.launcher3.R.layout.activity_custom_licenses);
      sKeys.put("layout/activity_help_0", com.android.launcher3.R.layout.activity_help);
      sKeys.put("layout/activity_help_detail_0", com.android.launcher3.R.layout.activity_help_detail);
      sKeys.put("layout/activity_new_search_0", com.android.launcher3.R.layout.activity_new_search);
      sKeys.put("layout/activity_search_0", com.android.launcher3.R.layout.activity_search);
      sKeys.put("layout/activity_search_variant_0", com.android.launcher3.R.layout.activity_search_variant);
      sKeys.put("layout/activity_settings_search_0", com.android.launcher3.R.layout.activity_settings_search);
      sKeys.put("layout/activity_sidebar_intro_0", com.android.launcher3.R.layout.activity_sidebar_intro);
      sKeys.put("layout/activity_standalone_app_0", com.android.launcher3.R.layout.activity_standalone_app);
      sKeys.put("layout/activity_wallpaper_0", com.android.launcher3.R.layout.activity_wallpaper);
      sKeys.put("layout/adapter_app_wizard_item_0", com.android.launcher3.R.layout.adapter_app_wizard_item);
      sKeys.put("layout/app_categorization_enable_toggle_0", com.android.launcher3.R.layout.app_categorization_enable_toggle);
      sKeys.put("layout/app_categorization_type_item_0", com.android.launcher3.R.layout.app_categorization_type_item);
      sKeys.put("layout/app_icon_cell_0", com.android.launcher3.R.layout.app_icon_cell);
      sKeys.put("layout/cell_app_drawer_search_popular_word_0", com.android.launcher3.R.layout.cell_app_drawer_search_popular_word);
      sKeys.put("layout/cell_container_popular_words_0", com.android.launcher3.R.layout.cell_container_popular_words);
      sKeys.put("layout/cell_delete_option_0", com.android.launcher3.R.layout.cell_delete_option);
      sKeys.put("layout/cell_divider_0", com.android.launcher3.R.layout.cell_divider);
      sKeys.put("layout/cell_news_header_0", com.android.launcher3.R.layout.cell_news_header);
      sKeys.put("layout/cell_news_large_0", com.android.launcher3.R.layout.cell_news_large);
      sKeys.put("layout/cell_plain_fnt_popular_word_0", com.android.launcher3.R.layout.cell_plain_fnt_popular_word);
      sKeys.put("layout/cell_popular_word_0", com.android.launcher3.R.layout.cell_popular_word);
      sKeys.put("layout/cell_search_popular_word_0", com.android.launcher3.R.layout.cell_search_popular_word);
      sKeys.put("layout/cell_search_result_0", com.android.launcher3.R.layout.cell_search_result);
      sKeys.put("layout/cell_search_trending_topic_0", com.android.launcher3.R.layout.cell_search_trending_topic);
      sKeys.put("layout/cell_text_action_0", com.android.launcher3.R.layout.cell_text_action);
      sKeys.put("layout/custom_grid_view_0", com.android.launcher3.R.layout.custom_grid_view);
      sKeys.put("layout/desktop_icons_preview_0", com.android.launcher3.R.layout.desktop_icons_preview);
      sKeys.put("layout/dialog_app_selection_wizard_0", com.android.launcher3.R.layout.dialog_app_selection_wizard);
      sKeys.put("layout/dialog_in_app_rating_0", com.android.launcher3.R.layout.dialog_in_app_rating);
      // Both spellings, "in_app" on the line above and "inapp" here, are separate keys. A tag
      // spelled the other way finds nothing, and getLayoutId returns 0 for it.
      sKeys.put("layout/dialog_inapp_view_0", com.android.launcher3.R.layout.dialog_inapp_view);
      sKeys.put("layout/dialog_standalone_app_layout_0", com.android.launcher3.R.layout.dialog_standalone_app_layout);
      sKeys.put("layout/feedback_option_view_0", com.android.launcher3.R.layout.feedback_option_view);
      sKeys.put("layout/fragment_app_categorization_0", com.android.launcher3.R.layout.fragment_app_categorization);
      sKeys.put("layout/fragment_in_app_review_reprompt_0", com.android.launcher3.R.layout.fragment_in_app_review_reprompt);
      sKeys.put("layout/item_help_support_list_0", com.android.launcher3.R.layout.item_help_support_list);
      sKeys.put("layout/item_search_variant_app_0", com.android.launcher3.R.layout.item_search_variant_app);
      sKeys.put("layout/item_search_variant_word_0", com.android.launcher3.R.layout.item_search_variant_word);
      sKeys.put("layout/launcher_default_chooser_user_consent_0", com.android.launcher3.R.layout.launcher_default_chooser_user_consent);
      sKeys.put("layout/layout_app_selection_initial_prompt_0", com.android.launcher3.R.layout.layout_app_selection_initial_prompt);
      sKeys.put("layout/layout_app_selection_wizard_0", com.android.launcher3.R.layout.layout_app_selection_wizard);
      sKeys.put("layout/layout_app_wizard_close_prompt_0", com.android.launcher3.R.layout.layout_app_wizard_close_prompt);
      sKeys.put("layout/layout_app_wizard_progress_0", com.android.launcher3.R.layout.layout_app_wizard_progress);
      sKeys.put("layout/layout_dialog_progress_0", com.android.launcher3.R.layout.layout_dialog_progress);
      sKeys.put("layout/layout_post_app_selection_prompt_0", com.android.launcher3.R.layout.layout_post_app_selection_prompt);
      sKeys.put("layout/layout_search_variant_apps_0", com.android.launcher3.R.layout.layout_search_variant_apps);
      sKeys.put("layout/layout_search_variant_hotwords_0", com.android.launcher3.R.layout.layout_search_variant_hotwords);
      sKeys.put("layout/layout_search_variant_recent_0", com.android.launcher3.R.layout.layout_search_variant_recent);
      // The order of these puts does not matter to HashMap; they follow the local numbering only
      // to make it easy to check them against the other tables.
      sKeys.put("layout/layout_search_variant_suggestions_0", com.android.launcher3.R.layout.layout_search_variant_suggestions);
      sKeys.put("layout/layout_shimmer_hot_word_0", com.android.launcher3.R.layout.layout_shimmer_hot_word);
      sKeys.put("layout/layout_shimmer_hot_words_0", com.android.launcher3.R.layout.layout_shimmer_hot_words);
      sKeys.put("layout/perm_request_dialog_0", com.android.launcher3.R.layout.perm_request_dialog);
      sKeys.put("layout/preference_switch_widget_0", com.android.launcher3.R.layout.preference_switch_widget);
      sKeys.put("layout/row_item_news_story_container_0", com.android.launcher3.R.layout.row_item_news_story_container);
      sKeys.put("layout/settings_category_v2_0", com.android.launcher3.R.layout.settings_category_v2);
      sKeys.put("layout/tabbed_color_picker_0", com.android.launcher3.R.layout.tabbed_color_picker);
      sKeys.put("layout/view_available_feedback_0", com.android.launcher3.R.layout.view_available_feedback);
      sKeys.put("layout/view_fake_notification_0", com.android.launcher3.R.layout.view_fake_notification);
      sKeys.put("layout/view_favourite_shortcut_info_0", com.android.launcher3.R.layout.view_favourite_shortcut_info);
      sKeys.put("layout/view_feedback_play_store_item_0", com.android.launcher3.R.layout.view_feedback_play_store_item);
      sKeys.put("layout/view_feedback_thank_you_item_0", com.android.launcher3.R.layout.view_feedback_thank_you_item);
      sKeys.put("layout/view_help_section_card_0", com.android.launcher3.R.layout.view_help_section_card);
      sKeys.put("layout/view_inapp_feedback_item_0", com.android.launcher3.R.layout.view_inapp_feedback_item);
      // The 66th key, matching LAYOUT_VIEWRATINGITEM; a layout added to the class needs a put here
      // as well, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_rating_item_0", com.android.launcher3.R.layout.view_rating_item);
    }

    /**
     * Private so the class is used only through its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
