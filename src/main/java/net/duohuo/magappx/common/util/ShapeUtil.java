/*
 * Sets a new rounded-rectangle GradientDrawable as a view's background; shapeRect is
 * shapeRectStroke with zero stroke width and the fill colour reused as the stroke colour.
 */
package net.duohuo.magappx.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Rounded rectangle backgrounds from "#RRGGBB" colours. */
public class ShapeUtil {
    public static void shapeRect(View view, int radius, String color) {
        shapeRectStroke(view, radius, 0, color, color);
    }

    public static void shapeRectStroke(View view, int radius, int strokeWidth, String strokeColor, String color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, for either
        // colour.
        shape.setColor(Color.parseColor(color));
        shape.setStroke(strokeWidth, Color.parseColor(strokeColor));
        view.setBackground(shape);
    }
}
