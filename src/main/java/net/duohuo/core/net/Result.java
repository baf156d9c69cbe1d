/*
 * Wraps one JSON answer and reads it through SafeJsonUtil, so a missing "success" reads as false
 * and a missing data or list gives an empty array.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;

/** The server's answer: {"success":..,"msg":..,"data":..}. */
public class Result {
    final JSONObject json;

    public Result(JSONObject json) {
        this.json = json;
    }

    public boolean success() {
        return SafeJsonUtil.getBoolean(json, "success");
    }

    /** data.list, empty when absent. */
    public JSONArray getList() {
        return SafeJsonUtil.getJSONArray(SafeJsonUtil.getJSONObject(json, "data"), "list");
    }
}
