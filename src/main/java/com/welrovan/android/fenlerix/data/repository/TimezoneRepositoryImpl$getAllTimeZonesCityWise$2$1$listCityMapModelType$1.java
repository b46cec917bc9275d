package com.welrovan.android.fenlerix.data.repository;

import com.google.gson.reflect.TypeToken;
import com.welrovan.android.fenlerix.data.model.CityMapModel;

/**
 * Gson type token for the array of CityMapModel read from the asset timezones.json
 * (app/timezone/CityWiseTimezoneLoader).
 */
public final class TimezoneRepositoryImpl$getAllTimeZonesCityWise$2$1$listCityMapModelType$1 extends TypeToken<CityMapModel[]> {
}
