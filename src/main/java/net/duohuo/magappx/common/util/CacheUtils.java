package net.duohuo.magappx.common.util;

import android.content.Context;

/** Small values kept across starts, such as the comment draft. */
public class CacheUtils {
    public static final String commentKey = "comment_key";
    public static final String commentAtUsers = "comment_at_users";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
