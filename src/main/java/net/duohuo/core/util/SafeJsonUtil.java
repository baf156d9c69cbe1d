/*
 * Null-tolerant fastjson reads, so chained lookups on a missing object yield defaults instead of
 * throwing.
 */
package net.duohuo.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Reads that take a null object: "" / false / 0 / null, and an empty array for a missing one. */
public class SafeJsonUtil {
    public static String getString(JSONObject json, String key) {
        // A key that is missing or holds JSON null gives "", not null.
        return json == null || json.get(key) == null ? "" : json.getString(key);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.getBooleanValue(key);
    }

    public static int getInteger(JSONObject json, String key) {
        return json == null ? 0 : json.getIntValue(key);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.getJSONObject(key);
    }

    public static JSONArray getJSONArray(JSONObject json, String key) {
        JSONArray array = json == null ? null : json.getJSONArray(key);
        // Always returns an array, empty when the object or the key is missing, so callers can
        // loop without a null check.
        return array == null ? new JSONArray() : array;
    }

    public static JSONObject getJSONObjectFromArray(JSONArray array, int index) {
        // Only an index at or past the end gives null.
        return array == null || index >= array.size() ? null : array.getJSONObject(index);
    }
}
