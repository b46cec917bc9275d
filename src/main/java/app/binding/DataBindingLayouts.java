/*
 * Static map from layout resource ids to layout keys ending in "_0", filled once when the class
 * loads. It is filled through 23 calls that each pass the map and two id and key pairs. Nothing in
 * this class reads the map; callers look up a layout id to get its key.
 */
package app.binding;

import java.util.HashMap;

public abstract class DataBindingLayouts {
  /**
   * Capacity 46 equals the two pairs passed in each of the 23 calls, so the map is sized for every
   * layout listed below.
   */
  public static final HashMap layoutIds = new HashMap(46);

  static {
    // each call registers two layout ids with their binding keys
    androidx.datastore.preferences.protobuf.a_2.p(2131623964, layoutIds, "layout/activity_add_alarm_0", 2131623965,
        "layout/activity_add_location_0");
    // Arguments go first id, map, key for that id, then second id and its key, so 2131623966 goes
    // with activity_alarm_alert_0 and 2131623972 with activity_hamburger_menu_0.
    androidx.datastore.preferences.protobuf.a_2.p(2131623966, layoutIds, "layout/activity_alarm_alert_0", 2131623972,
        "layout/activity_hamburger_menu_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131623982, layoutIds, "layout/activity_post_alarm_dismiss_0",
        2131623983, "layout/activity_recommendations_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131623987, layoutIds, "layout/activity_select_ringtone_0",
        2131623994, "layout/activity_timer_setings_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624006, layoutIds, "layout/alarm_floating_view_0", 2131624025,
        "layout/analog_clock_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624047, layoutIds, "layout/big_notification_0", 2131624052,
        "layout/card_turnback_repeating_alarm_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624069, layoutIds, "layout/clock_hamburger_header_0", 2131624070,
        "layout/clock_timepicker_layout_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624071, layoutIds, "layout/clockly_alarm_tab_layout_0",
        2131624072, "layout/clockly_clock_tab_layout_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624073, layoutIds, "layout/clockly_floating_button_layout_0",
        2131624074, "layout/clockly_main_view_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624075, layoutIds, "layout/clockly_stop_watch_tab_layout_0",
        2131624076, "layout/clockly_timer_tab_layout_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624079, layoutIds, "layout/custom_alarm_creation_toast_0",
        2131624105, "layout/dialog_draw_over_permission_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624106, layoutIds, "layout/dialog_fragement_crescendo_list_0",
        2131624109, "layout/dialog_notification_permission_0");
    // Ids rise across all calls, from 2131623964 in the first to 2131624433 in the last; keeping
    // that order makes a missing or doubled layout easy to spot when one is added.
    androidx.datastore.preferences.protobuf.a_2.p(2131624112, layoutIds, "layout/dialog_preparing_launcher_0",
        2131624184, "layout/item_alarm_clockly_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624200, layoutIds, "layout/layout_custom_timerpicker_0",
        2131624215, "layout/layout_timer_drawover_apps_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624269, layoutIds, "layout/no_alarm_layout_0", 2131624290,
        "layout/onboarding_fragment_fallback_v0_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624291, layoutIds, "layout/onboarding_fragment_introv0_0",
        2131624292, "layout/onboarding_fragment_permission_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624293, layoutIds, "layout/onboarding_fragment_setdefault_v0_0",
        2131624346, "layout/ringtone_item_layout_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624347, layoutIds, "layout/row_clock_tab_header_0", 2131624348,
        "layout/row_divider_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624351, layoutIds, "layout/row_saved_timezone_0", 2131624352,
        "layout/row_timezone_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624353, layoutIds, "layout/row_volume_0", 2131624395,
        "layout/timer_complete_notification_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624397, layoutIds, "layout/upcomg_snooze_notification_0",
        2131624398, "layout/upcoming_alarm_notification_0");
    androidx.datastore.preferences.protobuf.a_2.p(2131624405, layoutIds, "layout/view_default_alarm_list_preview_0",
        2131624413, "layout/view_minus_one_onboarding_0");
    // The last pair brings the set to 46 entries. Adding a layout means a new call or pair; the
    // map still grows past 46 on its own if the capacity is left unchanged.
    androidx.datastore.preferences.protobuf.a_2.p(2131624421, layoutIds, "layout/view_sidebar_button_0", 2131624433,
        "layout/week_day_text_layout_0");
  }
}
