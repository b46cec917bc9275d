/*
 * Static lookup from layout path keys, each ending in "_0", to integer layout ids, filled once
 * when the class loads.
 */
package binding;

import java.util.HashMap;

public abstract class LayoutIds {
  /**
   * Only the ten keys put below are present; get on any other key returns null, which callers must
   * handle.
   */
  public static final HashMap<String, Integer> layoutIds = new HashMap<>(10);

  static {
    layoutIds.put("layout/airpollution_weather_bottom_sheet_0", 2131624005);
    layoutIds.put("layout/aqi_meter_layout_new_0", 2131624040);
    layoutIds.put("layout/home_daily_forecast_item_lib_0", 2131624163);
    layoutIds.put("layout/home_hourly_forecast_item_lib_0", 2131624164);
    layoutIds.put("layout/view_air_quality_index_new_0", 2131624400);
    layoutIds.put("layout/view_air_quality_new_0", 2131624401);
    layoutIds.put("layout/view_sun_moon_new_0", 2131624423);
    layoutIds.put("layout/view_weather_home_daily_forecast_0", 2131624425);
    layoutIds.put("layout/view_weather_home_hourly_forecast_0", 2131624426);
    layoutIds.put("layout/weather_widget_custom_view_0", 2131624431);
  }
}
