// Stands in for the weather proxy and the geo cloud function (see StandInServer): computes each answer, in the
// OpenWeatherMap JSON shapes that com/android/weather/domain/models read, from the coordinates and the time asked.
// Temperatures are in degrees Fahrenheit (the app converts them to Celsius itself). The formula is plain and
// deterministic: a latitude/season base, a day/night swing on local solar time, clouds from a sine of lat/lon/day.
package standin;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every answer is computed from the coordinates and the time, so no value reflects observed
 * weather. The units query parameter, which OpenWeatherMap uses to choose Kelvin, metric or
 * imperial values, is never looked up here, so temperatures come back in Fahrenheit whatever the
 * caller asks for.
 */
final class WeatherFormula {

    private WeatherFormula() {
    }

    /** The JSON for one path under /weather/ and its raw query, or null for an unknown path. */
    static String answer(String path, String rawQuery) {
        Map<String, String> query = parse(rawQuery);
        if (path.equals("GetCurrGeoCode")) {
            // App Engine fills these x-appengine headers from the caller's IP address. Here the
            // place comes from the standin.location system property (lat,lon,city,country) and
            // defaults to Zurich, and the region field repeats the city name instead of giving a
            // region code.
            String[] place = System.getProperty("standin.location", "47.37,8.54,Zurich,CH").split(",");
            return String.format(Locale.ROOT, "{\"geo\":{\"x-appengine-city\":\"%s\",\"x-appengine-citylatlong\":\"%s,%s\","
                            + "\"x-appengine-country\":\"%s\",\"x-appengine-region\":\"%s\"}}",
                    place[2].trim(), place[0].trim(), place[1].trim(), place[3].trim(), place[2].trim());
        }
        double lat = number(query, "lat", "latitude", 0);
        double lon = number(query, "lon", "longitude", 0);
        long now = (long) number(query, "dt", "time", System.currentTimeMillis() / 1000);
        switch (path) {
            case "currentWeather":
                return current(lat, lon, now);
            case "dailyForecast":
                return daily(lat, lon, now, (int) number(query, "cnt", "count", 7));
            case "hourlyForecast":
                return hourly(lat, lon, now, (int) number(query, "cnt", "count", 16));
            case "weatherAdapter":
                return "{\"timezone\":\"" + zoneId(lon) + "\"}";
            case "getAirPollution":
                return airPollution(lat, lon, now);
            default:
                return null;
        }
    }

    /** Whole hours east of UTC, from the longitude. */
    static int offsetHours(double lon) {
        return (int) Math.round(lon / 15.0);
    }

    /** A fixed-offset zone id for the longitude (Etc/GMT signs are reversed). */
    static String zoneId(double lon) {
        int h = offsetHours(lon);
        return h == 0 ? "UTC" : "Etc/GMT" + (h > 0 ? "-" : "+") + Math.abs(h);
    }

    /** Degrees C at the place and time: latitude base, season (north/south), day/night swing on solar time. */
    static double celsius(double lat, double lon, long t) {
        double day = (t / 86400.0) % 365.25;
        double season = Math.cos(2 * Math.PI * (day - 196) / 365.25) * Math.signum(lat) * Math.min(1, Math.abs(lat) / 30);
        double solarHour = ((t % 86400) / 3600.0 + lon / 15.0 + 48) % 24;
        double swing = 5 * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        return 27 - 0.4 * Math.abs(lat) + 9 * season + swing;
    }

    /** Two decimals. */
    static double r(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static double fahrenheit(double lat, double lon, long t) {
        return Math.round((celsius(lat, lon, t) * 9 / 5 + 32) * 100) / 100.0;
    }

    /** Day length in hours, 12 h at the equator, longer in the local summer. */
    static double dayLength(double lat, long t) {
        double day = (t / 86400.0) % 365.25;
        double season = Math.cos(2 * Math.PI * (day - 172) / 365.25) * Math.signum(lat);
        return Math.max(4, Math.min(20, 12 + 6 * season * Math.min(1, Math.abs(lat) / 60)));
    }

    /** Sunrise and sunset (epoch s) of the local solar day holding t. */
    static long[] sun(double lat, double lon, long t) {
        long dayStart = Math.floorDiv(t + (long) (lon / 15.0 * 3600), 86400) * 86400;
        double noon = 12 - lon / 15.0;
        double half = dayLength(lat, t) / 2;
        return new long[]{dayStart + (long) ((noon - half) * 3600), dayStart + (long) ((noon + half) * 3600)};
    }

    /** Cloud cover 0..100 for the place and the 3-hour slot. */
    static int clouds(double lat, double lon, long t) {
        return (int) Math.round(50 + 50 * Math.sin(lat * 0.7 + lon * 1.3 + t / 10800));
    }

    static String weather(int clouds, boolean day) {
        String dn = day ? "d" : "n";
        if (clouds < 20) return "{\"id\":800,\"main\":\"Clear\",\"description\":\"clear sky\",\"icon\":\"01" + dn + "\"}";
        if (clouds < 50) return "{\"id\":802,\"main\":\"Clouds\",\"description\":\"scattered clouds\",\"icon\":\"03" + dn + "\"}";
        if (clouds < 85) return "{\"id\":804,\"main\":\"Clouds\",\"description\":\"overcast clouds\",\"icon\":\"04" + dn + "\"}";
        return "{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10" + dn + "\"}";
    }

    static int humidity(int clouds) {
        return 40 + clouds / 2;
    }

    static String city(double lat, double lon) {
        // OpenWeatherMap gives the real place name, its population and its zone shift in seconds.
        // This stub names the place by its rounded coordinates, fixes the population at 100000 and
        // derives the shift from longitude alone, with no daylight saving.
        return String.format(Locale.ROOT, "{\"coord\":{\"lat\":%s,\"lon\":%s},\"country\":\"%s\",\"id\":%d,\"name\":\"%s\","
                        + "\"population\":100000,\"timezone\":%d}", lat, lon, country(), placeId(lat, lon), name(lat, lon),
                offsetHours(lon) * 3600);
    }

    static String country() {
        String[] place = System.getProperty("standin.location", "").split(",");
        return place.length >= 4 ? place[3].trim() : "XX";
    }

    static String name(double lat, double lon) {
        return String.format(Locale.ROOT, "%.2f,%.2f", lat, lon);
    }

    static int placeId(double lat, double lon) {
        return (int) (Math.abs(Math.round(lat * 100)) * 100000 + Math.abs(Math.round(lon * 100)));
    }

    static String current(double lat, double lon, long t) {
        long[] sun = sun(lat, lon, t);
        int c = clouds(lat, lon, t);
        double temp = fahrenheit(lat, lon, t);
        return String.format(Locale.ROOT, "{\"coord\":{\"lat\":%s,\"lon\":%s},\"weather\":[%s],\"base\":\"stations\","
                        + "\"main\":{\"temp\":%s,\"feels_like\":%s,\"temp_min\":%s,\"temp_max\":%s,\"pressure\":%d,\"humidity\":%d},"
                        + "\"wind\":{\"deg\":%d,\"speed\":%s},\"clouds\":{\"all\":%d},\"dt\":%d,"
                        + "\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},\"timezone\":%d,\"id\":%d,\"name\":\"%s\",\"cod\":200}",
                lat, lon, weather(c, t >= sun[0] && t < sun[1]), temp, r(temp - 2), r(temp - 3), r(temp + 3), 1000 + c / 4,
                humidity(c), (int) Math.abs(lon * 7) % 360, r(2 + c / 20.0), c, t, country(), sun[0], sun[1],
                offsetHours(lon) * 3600, placeId(lat, lon), name(lat, lon));
    }

    static String daily(double lat, double lon, long t, int count) {
        StringBuilder list = new StringBuilder();
        long localOffset = offsetHours(lon) * 3600L;
        long dayStart = Math.floorDiv(t + localOffset, 86400) * 86400 - localOffset;
        for (int i = 0; i < count; i++) {
            long noon = dayStart + i * 86400L + 12 * 3600;
            long[] sun = sun(lat, lon, noon);
            int c = clouds(lat, lon, noon);
            double min = fahrenheit(lat, lon, dayStart + i * 86400L + 4 * 3600);
            double max = fahrenheit(lat, lon, dayStart + i * 86400L + 15 * 3600);
            double day = fahrenheit(lat, lon, noon);
            double eve = fahrenheit(lat, lon, noon + 6 * 3600);
            double morn = fahrenheit(lat, lon, noon - 4 * 3600);
            double night = fahrenheit(lat, lon, noon + 10 * 3600);
            list.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"dt\":%d,\"sunrise\":%d,\"sunset\":%d,\"temp\":{\"day\":%s,\"min\":%s,\"max\":%s,\"night\":%s,\"eve\":%s,\"morn\":%s},"
                            + "\"feels_like\":{\"day\":%s,\"eve\":%s,\"morn\":%s,\"night\":%s},\"pressure\":%d,\"humidity\":%d,"
                            + "\"weather\":[%s],\"speed\":%s,\"deg\":%d,\"gust\":%s,\"clouds\":%d,\"pop\":%s%s}",
                    noon, sun[0], sun[1], day, Math.min(min, max), Math.max(min, max), night, eve, morn,
                    day - 2, r(eve - 2), r(morn - 2), r(night - 2), 1000 + c / 4, humidity(c), weather(c, true), r(2 + c / 20.0),
                    (int) Math.abs(lon * 7 + i * 30) % 360, r(4 + c / 10.0), c, c / 100.0,
                    c >= 85 ? String.format(Locale.ROOT, ",\"rain\":%s", (c - 80) / 5.0) : ""));
        }
        return String.format(Locale.ROOT, "{\"city\":%s,\"cnt\":%d,\"cod\":\"200\",\"message\":0.0,\"list\":[%s]}",
                city(lat, lon), count, list);
    }

    static String hourly(double lat, double lon, long t, int count) {
        StringBuilder list = new StringBuilder();
        long slot = Math.floorDiv(t, 10800) * 10800 + 10800;
        for (int i = 0; i < count; i++) {
            long at = slot + i * 10800L;
            long[] sun = sun(lat, lon, at);
            boolean day = at >= sun[0] && at < sun[1];
            int c = clouds(lat, lon, at);
            double temp = fahrenheit(lat, lon, at);
            list.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"dt\":%d,\"main\":{\"temp\":%s,\"feels_like\":%s,\"temp_min\":%s,\"temp_max\":%s,\"pressure\":%d,"
                            + "\"sea_level\":%d,\"grnd_level\":%d,\"humidity\":%d,\"temp_kf\":0.0},\"weather\":[%s],"
                            + "\"clouds\":{\"all\":%d},\"wind\":{\"deg\":%d,\"speed\":%s},\"visibility\":10000,\"pop\":%s,"
                            + "%s\"sys\":{\"pod\":\"%s\"}}",
                    at, temp, r(temp - 2), r(temp - 1), r(temp + 1), 1000 + c / 4, 1000 + c / 4, 990 + c / 4, humidity(c),
                    weather(c, day), c, (int) Math.abs(lon * 7 + i * 10) % 360, r(2 + c / 20.0), c / 100.0,
                    c >= 85 ? String.format(Locale.ROOT, "\"rain\":{\"1h\":%s},", (c - 80) / 10.0) : "", day ? "d" : "n"));
        }
        return String.format(Locale.ROOT, "{\"city\":%s,\"cnt\":%d,\"cod\":200,\"list\":[%s]}", city(lat, lon), count, list);
    }

    static String airPollution(double lat, double lon, long t) {
        double pm25 = Math.round((12 + 10 * Math.sin(lat + lon + t / 3600 / 24.0)) * 100) / 100.0 + 2;
        int aqi = pm25 < 10 ? 1 : pm25 < 15 ? 2 : pm25 < 20 ? 3 : pm25 < 25 ? 4 : 5;
        return String.format(Locale.ROOT, "{\"list\":[{\"main\":{\"aqi\":%d},\"components\":{\"co\":%s,\"no\":%s,\"no2\":%s,"
                        + "\"o3\":%s,\"so2\":%s,\"pm2_5\":%s,\"pm10\":%s,\"nh3\":%s},\"dt\":%d}]}",
                aqi, r(200 + pm25 * 10), r(pm25 / 10), r(pm25 * 1.5), r(60 + pm25), r(pm25 / 4), pm25, r(pm25 * 1.6), r(pm25 / 5), t);
    }

    private static double number(Map<String, String> query, String name, String other, double fallback) {
        String value = query.containsKey(name) ? query.get(name) : query.get(other);
        if (value == null) return fallback;
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null) return map;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(java.net.URLDecoder.decode(pair.substring(0, eq), java.nio.charset.StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
