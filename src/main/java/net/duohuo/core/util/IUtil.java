/*
 * Small helpers for pixel sizes, screen width and a press effect.
 */
package net.duohuo.core.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import net.duohuo.core.ioc.Ioc;

public class IUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth() {
        // Needs Ioc.initApplication to have run first.
        return Ioc.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The view dims while pressed. */
    public static void touchAlpha(View view) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            // Returning false leaves the event to the view's own handlers, so clicks still fire.
            return false;
        });
    }
}
