/*
 * Looks up the data-binding object for a view inflated from one of this module's layouts. A static
 * table turns each of 46 layout resource ids into an index from 1 to 46. The single-view
 * getDataBinder uses that index to choose a case, checks that the view's tag is "layout/<name>_0",
 * and builds the matching binding class. Most cases call a binding constructor directly, while
 * four map child views first and set up the binding by hand. Ids not in the table give null, the
 * View[] variant gives null after its tag check, and collectDependencies names three further
 * mappers for other modules.
 */
package com.welrovan.android.fenlerix;

import app.alarm.binding.TurnBackOnAlarmBinding;
import app.alarm.binding.RecyclerLayoutBindingImpl;
import app.alarm.binding.ImageTextBindingImpl;
import app.alarm.binding.DualImageBindingImpl;
import app.alarm.binding.ImageDividerBindingImpl;
import app.alarm.binding.TimePickerBindingImpl;
import app.alarm.binding.WeekDaysItemBindingImpl;
import app.alarm.binding.AlarmListBinding;
import app.alarm.binding.AlarmHeaderBinding;
import app.alarm.binding.FabMenuBindingImpl;
import app.alarm.binding.ClocklyMainViewBinding;
import app.alarm.binding.ClocklyStopWatchTabLayoutBinding;
import app.alarm.binding.TimerScreenBinding;
import app.alarm.binding.CustomAlarmCreationToastBinding;
import app.alarm.binding.TurnbackAlarmBinding;
import app.alarm.binding.RecyclerListBinding;
import app.alarm.binding.ButtonLayoutBinding;
import app.alarm.binding.IconProgressBinding;
import app.alarm.binding.AlarmItemBinding;
import app.alarm.binding.PickerDialogBindingImpl;
import app.alarm.binding.AlarmEditBinding;
import app.alarm.binding.CardPairBinding2;
import app.alarm.binding.ItemCardBinding2;
import app.alarm.binding.SearchFormBinding;
import app.alarm.binding.PlainLayoutBinding;
import app.alarm.binding.LottieDetailBinding;
import app.alarm.binding.ImageHeaderBinding;
import app.alarm.binding.ActivityHamburgerMenuBinding;
import app.alarm.binding.OnboardingFragmentPermissionBinding;
import app.alarm.binding.ActivityPostAlarmDismissBinding;
import app.alarm.binding.OnboardingFragmentSetdefaultV0Binding;
import app.alarm.binding.ActivityRecommendationsBinding;
import app.alarm.binding.RingtoneItemLayoutBinding;
import app.alarm.binding.RowClockTabHeaderBinding;
import app.alarm.binding.ActivitySelectRingtoneBinding;
import binding.ActivityTimerSetingsBinding;
import app.alarm.binding.RowDividerBinding;
import app.alarm.binding.ClockItemBinding;
import app.alarm.binding.RowTimezoneBinding;
import app.alarm.binding.AlarmFloatingViewBinding;
import app.alarm.binding.RowVolumeBinding;
import app.alarm.binding.TimerCompleteNotificationBinding;
import app.alarm.binding.AnalogClockBinding;
import app.alarm.binding.UpcomgSnoozeNotificationBinding;
import app.alarm.binding.BigNotificationBinding;
import app.alarm.binding.UpcomingAlarmNotificationBinding;

import app.text.StringUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

import java.util.ArrayList;
import java.util.List;

import app.binding.DataBindingIds;
import app.binding.DataBindingLayouts;

/**
 * Works as a mapper that the data binding library consults through DataBinderMapper. Every member
 * is a lookup with no per-instance state, so one instance can serve any number of calls. The only
 * shared state is the static layoutIdMap, which is filled once when the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds layout resource id → case index, and is sized for exactly the 46 entries put below.
     * SparseIntArray.get returns 0 for a missing key, so index 0 is reserved to mean "not one of
     * this module's layouts". That is why numbering starts at 1. Adding a layout needs a new put
     * with an unused index and a matching case in getDataBinder, or the switch silently falls
     * through to return null.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(46);

    static {
        // Indices follow the alphabetical order of the layout names and are unique. The switch
        // relies on this one-to-one pairing, so renumbering an entry without moving its case would
        // build the wrong binding class.
        layoutIdMap.put(R.layout.activity_add_alarm, 1);
        layoutIdMap.put(R.layout.activity_add_location, 2);
        layoutIdMap.put(R.layout.activity_alarm_alert, 3);
        layoutIdMap.put(R.layout.activity_hamburger_menu, 4);
        layoutIdMap.put(R.layout.activity_post_alarm_dismiss, 5);
        layoutIdMap.put(R.layout.activity_recommendations, 6);
        layoutIdMap.put(R.layout.activity_select_ringtone, 7);
        layoutIdMap.put(R.layout.activity_timer_setings, 8);
        layoutIdMap.put(R.layout.alarm_floating_view, 9);
        layoutIdMap.put(R.layout.analog_clock, 10);
        layoutIdMap.put(R.layout.big_notification, 11);
        layoutIdMap.put(R.layout.card_turnback_repeating_alarm, 12);
        layoutIdMap.put(R.layout.clock_hamburger_header, 13);
        layoutIdMap.put(R.layout.clock_timepicker_layout, 14);
        layoutIdMap.put(R.layout.clockly_alarm_tab_layout, 15);
        layoutIdMap.put(R.layout.clockly_clock_tab_layout, 16);
        layoutIdMap.put(R.layout.clockly_floating_button_layout, 17);
        layoutIdMap.put(R.layout.clockly_main_view, 18);
        layoutIdMap.put(R.layout.clockly_stop_watch_tab_layout, 19);
        layoutIdMap.put(R.layout.clockly_timer_tab_layout, 20);
        layoutIdMap.put(R.layout.custom_alarm_creation_toast, 21);
        layoutIdMap.put(R.layout.dialog_draw_over_permission, 22);
        layoutIdMap.put(R.layout.dialog_fragement_crescendo_list, 23);
        layoutIdMap.put(R.layout.dialog_notification_permission, 24);
        layoutIdMap.put(R.layout.dialog_preparing_launcher, 25);
        layoutIdMap.put(R.layout.item_alarm_clockly, 26);
        layoutIdMap.put(R.layout.layout_custom_timerpicker, 27);
        layoutIdMap.put(R.layout.layout_timer_drawover_apps, 28);
        layoutIdMap.put(R.layout.no_alarm_layout, 29);
        layoutIdMap.put(R.layout.onboarding_fragment_fallback_v0, 30);
        layoutIdMap.put(R.layout.onboarding_fragment_introv0, 31);
        layoutIdMap.put(R.layout.onboarding_fragment_permission, 32);
        layoutIdMap.put(R.layout.onboarding_fragment_setdefault_v0, 33);
        layoutIdMap.put(R.layout.ringtone_item_layout, 34);
        layoutIdMap.put(R.layout.row_clock_tab_header, 35);
        layoutIdMap.put(R.layout.row_divider, 36);
        layoutIdMap.put(R.layout.row_saved_timezone, 37);
        layoutIdMap.put(R.layout.row_timezone, 38);
        layoutIdMap.put(R.layout.row_volume, 39);
        layoutIdMap.put(R.layout.timer_complete_notification, 40);
        layoutIdMap.put(R.layout.upcomg_snooze_notification, 41);
        layoutIdMap.put(R.layout.upcoming_alarm_notification, 42);
        layoutIdMap.put(R.layout.view_default_alarm_list_preview, 43);
        layoutIdMap.put(R.layout.view_minus_one_onboarding, 44);
        layoutIdMap.put(R.layout.view_sidebar_button, 45);
        layoutIdMap.put(R.layout.week_day_text_layout, 46);
    }

    /**
     * Resolves a single inflated root view to its binding. A layout id outside layoutIdMap returns
     * null so other mappers can be tried. A known id with a null tag throws RuntimeException, and
     * a known id whose tag does not match the expected "layout/<name>_0" string throws
     * IllegalArgumentException naming the layout and the received tag. Example:
     * R.layout.row_divider maps to 36, and a view tagged "layout/row_divider_0" yields a new
     * RowDividerBinding.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown ids come back as 0 from SparseIntArray.get rather than throwing, and that 0
        // steers control past the switch.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Any index in 1..46 enters the switch. Every index has a case, so for a mapped layout
        // control only leaves through a return or a throw.
        if(localizedLayoutId > 0) {
            // The tag is read before any case runs. The hand-built cases clear the root's tag
            // later, so reading it afterwards would see null.
            final Object tag = view.getTag();
            // Checked once here for every mapped layout, so the per-case tag comparisons below
            // never see null and can call equals on the literal without a null guard.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases are the indices assigned in layoutIdMap
            switch(localizedLayoutId) {
                // The "_0" suffix is part of the only tag each case accepts. Any other tag, such
                // as a different suffix, fails the equals check and reaches the throw below.
                case  1: {
                    // The literal is the receiver of equals, so the comparison works for a tag of
                    // any type. A non-String tag never matches and is reported by the throw.
                    if ("layout/activity_add_alarm_0".equals(tag)) {
                        return new AlarmEditBinding(component, view);
                    }
                    // StringUtils.concat joins the message with the received tag, so the exception
                    // shows what tag the view actually carried.
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_add_alarm is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/activity_add_location_0".equals(tag)) {
                        return new SearchFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_add_location is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/activity_alarm_alert_0".equals(tag)) {
                        return new LottieDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_alarm_alert is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/activity_hamburger_menu_0".equals(tag)) {
                        return new ActivityHamburgerMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_hamburger_menu is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/activity_post_alarm_dismiss_0".equals(tag)) {
                        return new ActivityPostAlarmDismissBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_post_alarm_dismiss is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/activity_recommendations_0".equals(tag)) {
                        return new ActivityRecommendationsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_recommendations is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/activity_select_ringtone_0".equals(tag)) {
                        return new ActivitySelectRingtoneBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_select_ringtone is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/activity_timer_setings_0".equals(tag)) {
                        return new ActivityTimerSetingsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for activity_timer_setings is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/alarm_floating_view_0".equals(tag)) {
                        return new AlarmFloatingViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for alarm_floating_view is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/analog_clock_0".equals(tag)) {
                        return new AnalogClockBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for analog_clock is invalid. Received: ", tag));
                }
                case  11: {
                    if ("layout/big_notification_0".equals(tag)) {
                        return new BigNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for big_notification is invalid. Received: ", tag));
                }
                // The case index is what decides the binding class; the class name need not echo
                // the layout name. Here card_turnback_repeating_alarm, at index 12, produces
                // TurnBackOnAlarmBinding.
                case  12: {
                    if ("layout/card_turnback_repeating_alarm_0".equals(tag)) {
                        return new TurnBackOnAlarmBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for card_turnback_repeating_alarm is invalid. Received: ", tag));
                }
                case  13: {
                    if ("layout/clock_hamburger_header_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clock_hamburger_header is invalid. Received: ", tag));
                }
                case  14: {
                    if ("layout/clock_timepicker_layout_0".equals(tag)) {
                        return new TimePickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clock_timepicker_layout is invalid. Received: ", tag));
                }
                case  15: {
                    if ("layout/clockly_alarm_tab_layout_0".equals(tag)) {
                        return new AlarmListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clockly_alarm_tab_layout is invalid. Received: ", tag));
                }
                case  16: {
                    if ("layout/clockly_clock_tab_layout_0".equals(tag)) {
                        return new AlarmHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clockly_clock_tab_layout is invalid. Received: ", tag));
                }
                case  17: {
                    if ("layout/clockly_floating_button_layout_0".equals(tag)) {
                        return new FabMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clockly_floating_button_layout is invalid. Received: ", tag));
                }
                case  18: {
                    if ("layout/clockly_main_view_0".equals(tag)) {
                        return new ClocklyMainViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clockly_main_view is invalid. Received: ", tag));
                }
                case  19: {
                    if ("layout/clockly_stop_watch_tab_layout_0".equals(tag)) {
                        return new ClocklyStopWatchTabLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clockly_stop_watch_tab_layout is invalid. Received: ", tag));
                }
                case  20: {
                    if ("layout/clockly_timer_tab_layout_0".equals(tag)) {
                        return new TimerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for clockly_timer_tab_layout is invalid. Received: ", tag));
                }
                case  21: {
                    if ("layout/custom_alarm_creation_toast_0".equals(tag)) {
                        return new CustomAlarmCreationToastBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for custom_alarm_creation_toast is invalid. Received: ", tag));
                }
                // Index 22, dialog_draw_over_permission, is bound by TurnbackAlarmBinding, so the
                // layout name is the reliable key when tracing which class a dialog gets.
                case  22: {
                    if ("layout/dialog_draw_over_permission_0".equals(tag)) {
                        return new TurnbackAlarmBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_draw_over_permission is invalid. Received: ", tag));
                }
                case  23: {
                    if ("layout/dialog_fragement_crescendo_list_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_fragement_crescendo_list is invalid. Received: ", tag));
                }
                case  24: {
                    if ("layout/dialog_notification_permission_0".equals(tag)) {
                        return new ButtonLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_notification_permission is invalid. Received: ", tag));
                }
                case  25: {
                    if ("layout/dialog_preparing_launcher_0".equals(tag)) {
                        return new IconProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_preparing_launcher is invalid. Received: ", tag));
                }
                case  26: {
                    if ("layout/item_alarm_clockly_0".equals(tag)) {
                        return new AlarmItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for item_alarm_clockly is invalid. Received: ", tag));
                }
                case  27: {
                    if ("layout/layout_custom_timerpicker_0".equals(tag)) {
                        return new PickerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for layout_custom_timerpicker is invalid. Received: ", tag));
                }
                case  28: {
                    if ("layout/layout_timer_drawover_apps_0".equals(tag)) {
                        return new CardPairBinding2(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for layout_timer_drawover_apps is invalid. Received: ", tag));
                }
                case  29: {
                    if ("layout/no_alarm_layout_0".equals(tag)) {
                        return new ItemCardBinding2(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for no_alarm_layout is invalid. Received: ", tag));
                }
                case  30: {
                    if ("layout/onboarding_fragment_fallback_v0_0".equals(tag)) {
                        return new PlainLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for onboarding_fragment_fallback_v0 is invalid. Received: ", tag));
                }
                case  31: {
                    if ("layout/onboarding_fragment_introv0_0".equals(tag)) {
                        return new ImageHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for onboarding_fragment_introv0 is invalid. Received: ", tag));
                }
                case  32: {
                    if ("layout/onboarding_fragment_permission_0".equals(tag)) {
                        // Builds this binding by hand instead of through a one-call constructor.
                        // mapBindings walks the view tree and returns an array of length 3,
                        // filling slots from the views' tags and from the ids in
                        // OnboardingFragmentPermissionBinding.sViewsWithIds. The passed null means
                        // no included layouts are expected.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, OnboardingFragmentPermissionBinding.sViewsWithIds);
                        // Slot 0 of the mapBindings array is the root view itself (its tag is the
                        // "_0" one checked above), and slots 1 and 2 are the children. The casts
                        // hold only while the layout keeps those view types at those positions, or
                        // a ClassCastException is raised here.
                        AppCompatImageView iconView = (AppCompatImageView) bindings[2];
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
                        // The constructor receives the icon at slot 2 and the root at slot 0.
                        OnboardingFragmentPermissionBinding binding = new OnboardingFragmentPermissionBinding(component, view, iconView, rootLayout);
                        // -1L sets every one of the 64 bits of mDirtyFlags, so the binding starts
                        // with all of its flags set.
                        binding.mDirtyFlags = -1L;
                        // Clears the "layout/..._0" tag from the root view once the mapping step
                        // has consumed it. This must come after getTag and mapBindings above, both
                        // of which read the tags.
                        binding.mboundView0.setTag(null);
                        // Records the binding against the root view through
                        // ViewDataBinding.setRootTag, which is how the library later finds an
                        // existing binding for this view.
                        binding.setRootTag(view);
                        // invalidateAll asks the binding to re-evaluate all its binding
                        // expressions, so the views are filled on the first pass rather than
                        // waiting for a variable to change.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for onboarding_fragment_permission is invalid. Received: ", tag));
                }
                case  33: {
                    if ("layout/onboarding_fragment_setdefault_v0_0".equals(tag)) {
                        return new OnboardingFragmentSetdefaultV0Binding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for onboarding_fragment_setdefault_v0 is invalid. Received: ", tag));
                }
                case  34: {
                    if ("layout/ringtone_item_layout_0".equals(tag)) {
                        return new RingtoneItemLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for ringtone_item_layout is invalid. Received: ", tag));
                }
                case  35: {
                    if ("layout/row_clock_tab_header_0".equals(tag)) {
                        return new RowClockTabHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for row_clock_tab_header is invalid. Received: ", tag));
                }
                case  36: {
                    if ("layout/row_divider_0".equals(tag)) {
                        return new RowDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for row_divider is invalid. Received: ", tag));
                }
                case  37: {
                    if ("layout/row_saved_timezone_0".equals(tag)) {
                        return new ClockItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for row_saved_timezone is invalid. Received: ", tag));
                }
                case  38: {
                    if ("layout/row_timezone_0".equals(tag)) {
                        return new RowTimezoneBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for row_timezone is invalid. Received: ", tag));
                }
                case  39: {
                    if ("layout/row_volume_0".equals(tag)) {
                        return new RowVolumeBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for row_volume is invalid. Received: ", tag));
                }
                case  40: {
                    if ("layout/timer_complete_notification_0".equals(tag)) {
                        return new TimerCompleteNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for timer_complete_notification is invalid. Received: ", tag));
                }
                case  41: {
                    if ("layout/upcomg_snooze_notification_0".equals(tag)) {
                        return new UpcomgSnoozeNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for upcomg_snooze_notification is invalid. Received: ", tag));
                }
                case  42: {
                    if ("layout/upcoming_alarm_notification_0".equals(tag)) {
                        return new UpcomingAlarmNotificationBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for upcoming_alarm_notification is invalid. Received: ", tag));
                }
                case  43: {
                    if ("layout/view_default_alarm_list_preview_0".equals(tag)) {
                        // Same hand-built pattern as case 32. The array has 3 slots, filled from
                        // tags and from the ids in RecyclerLayoutBindingImpl.sViewsWithIds.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, RecyclerLayoutBindingImpl.sViewsWithIds);
                        // Slot 2 holds the RecyclerView and slot 0 the ConstraintLayout root. The
                        // casts assume the layout keeps these types at these positions.
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        CardView cardView = (CardView) bindings[1];
                        // The constructor takes the list at slot 2 and the root at slot 0, and the
                        // rest of the setup repeats case 32 in the same order: flags, tag clear,
                        // root tag, invalidate.
                        RecyclerLayoutBindingImpl binding = new RecyclerLayoutBindingImpl(component, view, recyclerView, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.mboundView0.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_default_alarm_list_preview is invalid. Received: ", tag));
                }
                case  44: {
                    if ("layout/view_minus_one_onboarding_0".equals(tag)) {
                        // Largest hand-built case, with 7 slots in the mapBindings result, filled
                        // using DualImageBindingImpl.sViewsWithIds. As in the other cases, slot 0
                        // is the root.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, DualImageBindingImpl.sViewsWithIds);
                        AppCompatImageView firstImage = (AppCompatImageView) bindings[6];
                        CardView cardView = (CardView) bindings[1];
                        AppCompatImageView secondImage = (AppCompatImageView) bindings[5];
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
                        CustomDigitalClock clock = (CustomDigitalClock) bindings[4];
                        ImageView iconView = (ImageView) bindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        // The two images come from slots 6 and 5 and the root from slot 0. The
                        // argument order (slot 6 first, then slot 5) must match the constructor's
                        // parameters, because both arguments share the AppCompatImageView type and
                        // a swap would still compile.
                        DualImageBindingImpl binding = new DualImageBindingImpl(component, view, firstImage, secondImage, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.mboundView0.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_minus_one_onboarding is invalid. Received: ", tag));
                }
                case  45: {
                    if ("layout/view_sidebar_button_0".equals(tag)) {
                        // Two slots: slot 0 is the RelativeLayout root and slot 1 the image,
                        // mapped with ImageDividerBindingImpl.sViewsWithIds.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ImageDividerBindingImpl.sViewsWithIds);
                        AppCompatImageView iconView = (AppCompatImageView) bindings[1];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        ImageDividerBindingImpl binding = new ImageDividerBindingImpl(component, view, iconView, rootLayout);
                        // From here on the setup follows the same order as the other hand-built
                        // cases. The only difference is that the next line casts mboundView0 to
                        // RelativeLayout before clearing its tag.
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) binding.mboundView0).setTag(null);
                        // setRootTag has to run after the root's own tag is cleared on the line
                        // above, matching the order used in cases 32, 43 and 44.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_sidebar_button is invalid. Received: ", tag));
                }
                case  46: {
                    if ("layout/week_day_text_layout_0".equals(tag)) {
                        return new WeekDaysItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for week_day_text_layout is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when layoutIdMap has no entry for the id. Returning null rather than
        // throwing leaves the id for the other mappers listed in collectDependencies.
        return null;
    }

    /**
     * Handles a layout whose root is several views. As shown, it rejects a null tag on the first
     * view of a mapped layout with RuntimeException, and otherwise returns null on every path,
     * including for ids that layoutIdMap does know.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so that index can never go
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same table lookup as the single-view method, where 0 means the id belongs to another
        // module.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Shared exit for an empty array, an unknown id, and a known id whose first view has a
        // tag.
        return null;
    }

    /**
     * Converts a layout tag string back to its layout id via the shared
     * DataBindingLayouts.layoutIds table. A null tag, or a lookup that yields null, gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Returns early so the table is never queried with a null key.
        if (tag == null) {
            return 0;
        }
        // The lookup result is cast to Integer, so the table is expected to store Integer values
        // for each tag.
        Integer tmpVal = (Integer) DataBindingLayouts.layoutIds.get(tag);
        // Unboxes only after the null check, which keeps a missing entry from throwing a
        // NullPointerException and turns it into 0.
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    /**
     * Turns a numeric binding-variable id into its name using DataBindingIds.bindingIds. Whatever
     * the table returns for an id it lacks is passed straight through, since there is no default
     * here.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The value is cast to String, so the table must hold String names for the cast to
        // succeed.
        String tmpVal = (String) DataBindingIds.bindingIds.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of other modules, which the data binding library consults alongside this
     * one. That is how layouts missing from layoutIdMap, for which this class returns null, can
     * still be bound.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below. A fresh list and fresh mapper
        // instances are created on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // Mapper for the library's own base adapters module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper of another module in the program, supplying bindings for layouts it declares.
        result.add(new com.lorrovia.app.android.shared.DataBinderMapperImpl());
        // Mapper of another module in the program, added last so it appears third in the returned
        // list.
        result.add(new com.welrovan.android.base.DataBinderMapperImpl());
        return result;
    }
}
