// Stand-in for the weather web service the app's WeatherUtils calls: a small HTTP server on
// 127.0.0.1 that computes every answer from the request (the coordinates in it and the time it is
// asked), with sunrise and sunset from SunriseSunsetCalculator. It answers:
//   GET /locations/v1/cities/geoposition/search?q=LAT,LON    the location key for the coordinates
//   GET /currentconditions/v1/KEY                           the current conditions
//   GET /forecasts/v1/hourly/{12|24}hour/KEY                 the next hours, from the next full hour
//   GET /forecasts/v1/daily/{N}day/KEY                       N days from today
// each with apikey=... (401 without one); metric=false gives °F, mph, mi, inHg and in.
// Start: stubs/weather-server/run.sh [port]   (default port 8765)
package weatherserver;

import com.google.gson.Gson;
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    private static final Pattern HOURLY = Pattern.compile("/forecasts/v1/hourly/(\\d+)hour/([^/]+)");
    private static final Pattern DAILY = Pattern.compile("/forecasts/v1/daily/(\\d+)day/([^/]+)");
    private static final Pattern CURRENT = Pattern.compile("/currentconditions/v1/([^/]+)");
    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Weather server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            boolean metric = !"false".equals(query.get("metric"));
            Matcher m;
            // This stub accepts any non-empty apikey, whereas the real service accepts only keys
            // it has issued and rejects all others.
            if (query.get("apikey") == null || query.get("apikey").isEmpty()) {
                status = 401;
                body = error("Api Authorization failed");
            } else if (path.equals("/locations/v1/cities/geoposition/search")) {
                String[] q = query.get("q").split(",");
                body = location(Double.parseDouble(q[0]), Double.parseDouble(q[1]));
            } else if ((m = CURRENT.matcher(path)).matches()) {
                body = new Place(m.group(1)).current(System.currentTimeMillis(), metric);
            } else if ((m = HOURLY.matcher(path)).matches()) {
                body = new Place(m.group(2)).hours(System.currentTimeMillis(), Integer.parseInt(m.group(1)), metric);
            } else if ((m = DAILY.matcher(path)).matches()) {
                body = new Place(m.group(2)).days(System.currentTimeMillis(), Integer.parseInt(m.group(1)), metric);
            } else {
                status = 404;
                body = error("Not found: " + path);
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error("Bad request: " + e);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Message", message);
        return map;
    }

    // The key names the place to four decimals, so later requests need no stored state.
    private static Map<String, Object> location(double latitude, double longitude) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Any coordinates get a key here without a place lookup, unlike the real service, which
        // answers with the key of a location it knows; for example, 48.85661,2.35222 gives the key
        // "48.8566_2.3522".
        map.put("key", String.format(Locale.US, "%.4f_%.4f", latitude, longitude));
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        return map;
    }

    /** The weather of one place: a plain climate by latitude and season, varied per day and hour. */
    static final class Place {
        final double latitude;
        final double longitude;
        final TimeZone zone;
        final SunriseSunsetCalculator sun;

        Place(String key) {
            String[] parts = key.split("_");
            latitude = Double.parseDouble(parts[0]);
            longitude = Double.parseDouble(parts[1]);
            // The time zone of the place's meridian: 15 degrees to the hour.
            zone = TimeZone.getTimeZone(String.format(Locale.US, "GMT%+d", Math.round(longitude / 15)));
            sun = new SunriseSunsetCalculator(new Location(latitude, longitude), zone);
        }

        Calendar calendar(long millis) {
            Calendar calendar = Calendar.getInstance(zone, Locale.US);
            calendar.setTimeInMillis(millis);
            return calendar;
        }

        String format(long millis) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            format.setTimeZone(zone);
            return format.format(millis);
        }

        // A number in [0, 1) fixed by the place, the day (and hour) and what it is for.
        double random(Calendar time, int hour, String what) {
            // Every weather value is made up from this seed of place, date, hour and purpose
            // rather than observed, as the real service's weather is, so each draw repeats for the
            // same place, day and hour.
            long seed = Math.round(latitude * 1e4) * 31 + Math.round(longitude * 1e4);
            seed = seed * 31 + time.get(Calendar.YEAR) * 1000L + time.get(Calendar.DAY_OF_YEAR);
            seed = (seed * 31 + hour) * 31 + what.hashCode();
            return new Random(seed).nextDouble();
        }

        double cloud(Calendar day) {
            return random(day, -1, "cloud");
        }

        double cloud(Calendar day, int hour) {
            return Math.max(0, Math.min(0.99, cloud(day) + (random(day, hour, "cloud") - 0.5) * 0.3));
        }

        // The day's mean: warm at the equator, and the further from it the larger the seasons.
        double meanTemperature(Calendar day) {
            double season = Math.cos(2 * Math.PI * (day.get(Calendar.DAY_OF_YEAR) - 200) / 365.25) * Math.signum(latitude);
            return 30 - 0.4 * Math.abs(latitude) + 0.2 * Math.abs(latitude) * season + (random(day, -1, "temp") - 0.5) * 6;
        }

        double dayRange(Calendar day) {
            return 10 - 5 * cloud(day);
        }

        // Lowest near sunrise, highest at 15:00.
        double temperature(Calendar time) {
            double hour = time.get(Calendar.HOUR_OF_DAY) + time.get(Calendar.MINUTE) / 60.0;
            return meanTemperature(time) + dayRange(time) / 2 * Math.cos(2 * Math.PI * (hour - 15) / 24);
        }

        boolean isDay(Calendar time) {
            Calendar rise = sun.getOfficialSunriseCalendarForDate(time);
            Calendar set = sun.getOfficialSunsetCalendarForDate(time);
            return rise != null && set != null && time.after(rise) && time.before(set);
        }

        // The service's icon numbers: sun 1-3, clouds 6-7, rain 18, storm 15, snow 22, night 33-38.
        int icon(double cloud, double temperature, boolean day) {
            if (cloud < 0.85) {
                int[] sky = day ? new int[]{1, 2, 3, 6, 7} : new int[]{33, 34, 35, 38, 7};
                return sky[cloud < 0.2 ? 0 : cloud < 0.4 ? 1 : cloud < 0.6 ? 2 : cloud < 0.75 ? 3 : 4];
            }
            return temperature < 1 ? 22 : temperature > 24 && cloud > 0.95 ? 15 : 18;
        }

        static String text(int icon) {
            switch (icon) {
                case 1: return "Sunny";
                case 2: return "Mostly sunny";
                case 3: return "Partly sunny";
                case 6: return "Mostly cloudy";
                case 7: return "Cloudy";
                case 15: return "Thunderstorms";
                case 18: return "Rain";
                case 22: return "Snow";
                case 33: return "Clear";
                case 34: return "Mostly clear";
                case 35: return "Partly cloudy";
                default: return "Mostly cloudy";
            }
        }

        static double temperature(double celsius, boolean metric) {
            return round(metric ? celsius : celsius * 1.8 + 32);
        }

        static double round(double value) {
            return Math.round(value * 10) / 10.0;
        }

        Map<String, Object> current(long now, boolean metric) {
            Calendar time = calendar(now);
            int hour = time.get(Calendar.HOUR_OF_DAY);
            double cloud = cloud(time, hour);
            double temperature = temperature(time);
            boolean day = isDay(time);
            int icon = icon(cloud, temperature, day);
            int humidity = (int) Math.max(10, Math.min(100, 40 + 50 * cloud + (random(time, hour, "humidity") - 0.5) * 10));
            double wind = 3 + 25 * random(time, -1, "wind") + 5 * cloud;
            // Magnus formula for the dew point, Steadman's apparent temperature for the feel.
            double gamma = Math.log(humidity / 100.0) + 17.62 * temperature / (243.12 + temperature);
            double dewPoint = 243.12 * gamma / (17.62 - gamma);
            double vapour = humidity / 100.0 * 6.105 * Math.exp(17.27 * temperature / (237.7 + temperature));
            double feels = temperature + 0.33 * vapour - 0.7 * wind / 3.6 - 4;
            double declination = 23.44 * Math.sin(2 * Math.PI * (time.get(Calendar.DAY_OF_YEAR) - 81) / 365.25);
            double sunHeight = Math.max(0, Math.cos(Math.toRadians(latitude - declination)) * Math.cos(2 * Math.PI * (hour - 12) / 24));
            int uv = day ? (int) Math.round(12 * sunHeight * (1 - 0.7 * cloud)) : 0;
            boolean rain = cloud >= 0.85;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("temperature", temperature(temperature, metric));
            map.put("weatherIcon", icon);
            map.put("weatherText", text(icon));
            map.put("isDayTime", day);
            map.put("temperatureSummaryMin", temperature(meanTemperature(time) - dayRange(time) / 2, metric));
            map.put("temperatureSummaryMax", temperature(meanTemperature(time) + dayRange(time) / 2, metric));
            map.put("realFeelTemperature", temperature(feels, metric));
            map.put("humidity", humidity);
            map.put("dewPoint", temperature(dewPoint, metric));
            map.put("windSpeed", round(metric ? wind : wind * 0.621371));
            map.put("windDirection", wind < 1 ? null : Math.floor(random(time, hour, "direction") * 360));
            map.put("visibility", round((rain ? 4 : 16 - 6 * cloud) * (metric ? 1 : 0.621371)));
            map.put("UVIndex", uv);
            map.put("UVIndexText", uv < 3 ? "Low" : uv < 6 ? "Moderate" : uv < 8 ? "High" : uv < 11 ? "Very High" : "Extreme");
            double pressure = 1013 + 15 * (0.5 - cloud) + (random(time, -1, "pressure") - 0.5) * 6;
            map.put("pressure", round(metric ? pressure : pressure * 0.02953));
            double precipitation = rain ? 0.5 + 8 * random(time, hour, "rain") : 0;
            map.put("precipitation", round(metric ? precipitation : precipitation / 25.4));
            return map;
        }

        List<Map<String, Object>> hours(long now, int count, boolean metric) {
            Calendar time = calendar(now);
            time.set(Calendar.MINUTE, 0);
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                time.add(Calendar.HOUR_OF_DAY, 1);
                double temperature = temperature(time);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("dateTime", format(time.getTimeInMillis()));
                map.put("weatherIcon", icon(cloud(time, time.get(Calendar.HOUR_OF_DAY)), temperature, isDay(time)));
                map.put("temperature", temperature(temperature, metric));
                list.add(map);
            }
            return list;
        }

        List<Map<String, Object>> days(long now, int count, boolean metric) {
            Calendar day = calendar(now);
            day.set(Calendar.HOUR_OF_DAY, 7);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                double mean = meanTemperature(day);
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("date", format(day.getTimeInMillis()));
                map.put("temperatureMin", temperature(mean - dayRange(day) / 2, metric));
                map.put("temperatureMax", temperature(mean + dayRange(day) / 2, metric));
                map.put("dayIcon", icon(cloud(day), mean + dayRange(day) / 2, true));
                map.put("dayCloudCover", (int) Math.round(cloud(day) * 100));
                Calendar rise = sun.getOfficialSunriseCalendarForDate(day);
                Calendar set = sun.getOfficialSunsetCalendarForDate(day);
                map.put("sunRise", rise == null ? null : format(rise.getTimeInMillis()));
                map.put("sunSet", set == null ? null : format(set.getTimeInMillis()));
                list.add(map);
                day.add(Calendar.DAY_OF_YEAR, 1);
            }
            return list;
        }
    }
}
