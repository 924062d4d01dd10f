/*
 * Answers null-safe emptiness questions about strings, maps and JSON arrays, converts between
 * lists, maps and JSON text, checks a timestamp against today's date and closes streams without
 * throwing. Each method is static and keeps no state. The JSON helpers return an empty result or
 * false instead of letting a parse error escape.
 */
package app.util3;

import java.io.Closeable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe checks and conversions for strings, maps and JSON text shared by the support SDK.
 */
public abstract class DataUtils {

    public static boolean isBlank(String s) {
        // Trimming drops leading and trailing whitespace and control characters, so "  " is blank
        // here while isEmpty("  ") is false.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyJsonArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * True when the text parses as a JSON object or a JSON array.
     */
    public static boolean isValidJson(String s) {
        if (isBlank(s)) return false;
        try {
            // An object is tried first; text such as "[1]" fails here and is then accepted by the
            // array parse below.
            new JSONObject(s);
            return true;
        } catch (Exception e) {
            try {
                new JSONArray(s);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    public static String join(String separator, List items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // The separator goes before every item but the first: ["a", "b", "c"] with ", " gives
            // "a, b, c", and an empty list gives an empty string.
            if (i > 0) sb.append(separator);
            sb.append(items.get(i));
        }
        return sb.toString();
    }

    /**
     * The top-level members of a JSON object as strings; blank or invalid text gives an empty map.
     */
    public static Map jsonToStringMap(String json) {
        Map map = new HashMap();
        if (isBlank(json)) return map;
        try {
            JSONObject object = new JSONObject(json);
            Iterator keys = object.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // A parse or read failure ends the loop, and the members put before it stay in the
                // map.
                map.put(key, object.getString(key));
            }
        } catch (Exception e) {
        }
        return map;
    }

    public static JSONArray listToJsonArray(List list) {
        JSONArray array = new JSONArray();
        if (list == null) return array;
        for (Object item : list) {
            array.put(item);
        }
        return array;
    }

    /**
     * True when the time lies on today's calendar date.
     */
    public static boolean isSameDay(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // Both calendars use the default time zone, and year and day of year must both match, so
        // the same date a year earlier is not the same day.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception e) {
        }
    }
}
