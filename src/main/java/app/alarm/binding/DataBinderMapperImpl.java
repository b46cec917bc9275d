/*
 * Maps the alarm and clock layouts listed above to their binding classes in both directions.
 * getDataBinder turns a layout resource id plus its already-inflated root view into a new binding.
 * getLayoutId turns the tag data binding sets on a layout's root view back into that resource id.
 * Both methods walk the same layouts in the same order through plain if/else chains, so a layout
 * added to only one of them is found by one lookup but not by the other. Neither method keeps
 * state between calls, and unknown ids and tags fall through to null and 0.
 */
package app.alarm.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AdCardBinding;
import ch.android.launcher.R;

/**
 * The data-binding mapper for the alarm layouts that are inflated through DataBindingUtil while the clock module's
 * mapper (com.welrovan.android.fenlerix.DataBinderMapperImpl) is out of the build: the ringtone picker's rows
 * (ringtone_item_layout), the duration dialog (fragment_volume_list_dialog) and its rows (row_volume), the post-dismiss screen
 * (activity_post_alarm_dismiss), the timer settings (activity_timer_setings), the ringing timer's overlay
 * (layout_timer_drawover_apps), the Alarm tab (clockly_alarm_tab_layout) and its empty card (no_alarm_layout), the Stopwatch tab
 * (clockly_stop_watch_tab_layout), the Timer tab (clockly_timer_tab_layout) and the alarm editor (activity_add_alarm, its
 * time picker clock_timepicker_layout and its repeat days week_day_text_layout), and the Alarm tab's rows (item_schedule)
 * with their turn-back-on card (card_turnback_repeating_alarm) and the list's in-feed ad row (view_infeed_ad_new,
 * AdCardBinding, which takes its views from the mapper), the ringing screen (activity_alarm_alert), the side menu
 * (activity_hamburger_menu, its header clock_hamburger_header) and the add-city
 * screen (activity_add_location) with its city rows (row_timezone) and section labels (row_divider), the clock view
 * (clockly_main_view) with its includes (clockly_floating_button_layout, custom_alarm_creation_toast, view_minus_one_onboarding,
 * view_default_alarm_list_preview; the last two take their views from the mapper), and the Clock tab
 * (clockly_clock_tab_layout) with its header (row_clock_tab_header) and saved cities (row_saved_timezone). The app mapper
 * (androidx.databinding.DataBinderMapperImpl) adds it by its package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each branch constructs a new binding over the view it is given. Nothing is inflated or
     * cached here, so two calls with the same view yield two separate binding objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checks run top to bottom and the first matching resource id wins. Every id appears once,
        // so the order only mirrors getLayoutId and keeps the two chains easy to compare.
        if (layoutId == R.layout.ringtone_item_layout) {
            return new RingtoneItemLayoutBinding(component, view);
        } else if (layoutId == R.layout.row_volume) {
            return new RowVolumeBinding(component, view);
        } else if (layoutId == R.layout.fragment_volume_list_dialog) {
            return new RecyclerListBinding(component, view);
        } else if (layoutId == R.layout.activity_post_alarm_dismiss) {
            return new ActivityPostAlarmDismissBinding(component, view);
        } else if (layoutId == R.layout.activity_timer_setings) {
            return new RingtoneItemBinding(component, view);
        } else if (layoutId == R.layout.layout_timer_drawover_apps) {
            return new CardPairBinding2(component, view);
        } else if (layoutId == R.layout.clockly_alarm_tab_layout) {
            return new AlarmListBinding(component, view);
        } else if (layoutId == R.layout.no_alarm_layout) {
            return new ItemCardBinding2(component, view);
        } else if (layoutId == R.layout.clockly_stop_watch_tab_layout) {
            return new ClocklyStopWatchTabLayoutBinding(component, view);
        } else if (layoutId == R.layout.clockly_timer_tab_layout) {
            return new TimerScreenBinding(component, view);
        } else if (layoutId == R.layout.activity_add_alarm) {
            return new AlarmEditBinding(component, view);
        } else if (layoutId == R.layout.clock_timepicker_layout) {
            return new TimePickerBindingImpl(component, view);
        } else if (layoutId == R.layout.week_day_text_layout) {
            return new WeekDaysItemBindingImpl(component, view);
        } else if (layoutId == R.layout.item_schedule) {
            return new AlarmItemBinding(component, view);
        } else if (layoutId == R.layout.card_turnback_repeating_alarm) {
            return new TurnBackOnAlarmBinding(component, view);
        } else if (layoutId == R.layout.view_infeed_ad_new) {
            // The ad row's binding is handed its container, looked up by R.id.infeed_ad_container,
            // and the root itself. The cast requires view_infeed_ad_new to have a ConstraintLayout
            // root; any other root type throws ClassCastException here. findViewById returns null
            // if that id is missing from the layout.
            return new AdCardBinding(component, view, view.findViewById(R.id.infeed_ad_container), (ConstraintLayout) view);
        } else if (layoutId == R.layout.activity_alarm_alert) {
            return new LottieDetailBinding(component, view);
        } else if (layoutId == R.layout.activity_hamburger_menu) {
            return new ActivityHamburgerMenuBinding(component, view);
        } else if (layoutId == R.layout.clock_hamburger_header) {
            return new ImageTextBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_add_location) {
            return new SearchFormBinding(component, view);
        } else if (layoutId == R.layout.row_timezone) {
            return new RowTimezoneBinding(component, view);
        } else if (layoutId == R.layout.row_divider) {
            return new RowDividerBinding(component, view);
        } else if (layoutId == R.layout.clockly_main_view) {
            return new ClocklyMainViewBinding(component, view);
        } else if (layoutId == R.layout.clockly_floating_button_layout) {
            return new FabMenuBindingImpl(component, view);
        } else if (layoutId == R.layout.custom_alarm_creation_toast) {
            return new CustomAlarmCreationToastBinding(component, view);
        } else if (layoutId == R.layout.view_minus_one_onboarding) {
            // Like the ad row, the onboarding view gets both images by id and its root cast to
            // ConstraintLayout. Its root type and those two ids must therefore stay as they are in
            // view_minus_one_onboarding.
            return new DualImageBindingImpl(component, view, view.findViewById(R.id.minus_one_onboarding_first_image),
                    view.findViewById(R.id.minus_one_onboarding_second_image), (ConstraintLayout) view);
        } else if (layoutId == R.layout.view_default_alarm_list_preview) {
            // The alarm-list preview is built the same way: its list is found by
            // default_alarm_preview_list and its root is cast to ConstraintLayout.
            return new RecyclerLayoutBindingImpl(component, view, view.findViewById(R.id.default_alarm_preview_list), (ConstraintLayout) view);
        } else if (layoutId == R.layout.clockly_clock_tab_layout) {
            return new AlarmHeaderBinding(component, view);
        } else if (layoutId == R.layout.row_clock_tab_header) {
            return new RowClockTabHeaderBinding(component, view);
        } else if (layoutId == R.layout.row_saved_timezone) {
            return new ClockItemBinding(component, view);
        }
        // Null means the id is not one of this mapper's layouts. A caller that holds several
        // mappers can then ask the next one.
        return null;
    }

    /**
     * Only single-root layouts are handled. An array of length 1 gives the same binding as
     * getDataBinder(component, views[0], layoutId), while null, an empty array or one of length 2
     * all give null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null check comes first, so a null array never reaches views.length.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    /**
     * Reverse lookup from the tag string on a layout's root view, which must match exactly. For
     * example "layout/row_volume_0" gives R.layout.row_volume, while "layout/row_volume_1" gives
     * 0. Each comparison calls equals on the literal, so a null tag matches nothing and also gives
     * 0 instead of throwing.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/ringtone_item_layout_0".equals(tag)) {
            return R.layout.ringtone_item_layout;
        } else if ("layout/row_volume_0".equals(tag)) {
            return R.layout.row_volume;
        } else if ("layout/fragment_volume_list_dialog_0".equals(tag)) {
            return R.layout.fragment_volume_list_dialog;
        } else if ("layout/activity_post_alarm_dismiss_0".equals(tag)) {
            return R.layout.activity_post_alarm_dismiss;
        } else if ("layout/activity_timer_setings_0".equals(tag)) {
            return R.layout.activity_timer_setings;
        } else if ("layout/layout_timer_drawover_apps_0".equals(tag)) {
            return R.layout.layout_timer_drawover_apps;
        } else if ("layout/clockly_alarm_tab_layout_0".equals(tag)) {
            return R.layout.clockly_alarm_tab_layout;
        } else if ("layout/no_alarm_layout_0".equals(tag)) {
            return R.layout.no_alarm_layout;
        } else if ("layout/clockly_stop_watch_tab_layout_0".equals(tag)) {
            return R.layout.clockly_stop_watch_tab_layout;
        } else if ("layout/clockly_timer_tab_layout_0".equals(tag)) {
            return R.layout.clockly_timer_tab_layout;
        } else if ("layout/activity_add_alarm_0".equals(tag)) {
            return R.layout.activity_add_alarm;
        } else if ("layout/clock_timepicker_layout_0".equals(tag)) {
            return R.layout.clock_timepicker_layout;
        } else if ("layout/week_day_text_layout_0".equals(tag)) {
            return R.layout.week_day_text_layout;
        } else if ("layout/item_schedule_0".equals(tag)) {
            return R.layout.item_schedule;
        } else if ("layout/card_turnback_repeating_alarm_0".equals(tag)) {
            return R.layout.card_turnback_repeating_alarm;
        } else if ("layout/view_infeed_ad_new_0".equals(tag)) {
            return R.layout.view_infeed_ad_new;
        } else if ("layout/activity_alarm_alert_0".equals(tag)) {
            return R.layout.activity_alarm_alert;
        } else if ("layout/activity_hamburger_menu_0".equals(tag)) {
            return R.layout.activity_hamburger_menu;
        } else if ("layout/clock_hamburger_header_0".equals(tag)) {
            return R.layout.clock_hamburger_header;
        } else if ("layout/activity_add_location_0".equals(tag)) {
            return R.layout.activity_add_location;
        } else if ("layout/row_timezone_0".equals(tag)) {
            return R.layout.row_timezone;
        } else if ("layout/row_divider_0".equals(tag)) {
            return R.layout.row_divider;
        } else if ("layout/clockly_main_view_0".equals(tag)) {
            return R.layout.clockly_main_view;
        } else if ("layout/clockly_floating_button_layout_0".equals(tag)) {
            return R.layout.clockly_floating_button_layout;
        } else if ("layout/custom_alarm_creation_toast_0".equals(tag)) {
            return R.layout.custom_alarm_creation_toast;
        } else if ("layout/view_minus_one_onboarding_0".equals(tag)) {
            return R.layout.view_minus_one_onboarding;
        } else if ("layout/view_default_alarm_list_preview_0".equals(tag)) {
            return R.layout.view_default_alarm_list_preview;
        } else if ("layout/clockly_clock_tab_layout_0".equals(tag)) {
            return R.layout.clockly_clock_tab_layout;
        } else if ("layout/row_clock_tab_header_0".equals(tag)) {
            return R.layout.row_clock_tab_header;
        } else if ("layout/row_saved_timezone_0".equals(tag)) {
            return R.layout.row_saved_timezone;
        }
        // 0 is never a valid resource id, so it signals to the caller that the tag belongs to no
        // layout known here.
        return 0;
    }

    /**
     * Returns null for every id, so this mapper supplies no names for binding variable ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
