/*
 * Shows a placeholder at once, then downloads the picture on its own thread from the url after
 * Net.resolve and draws it on the main thread as a RoundedBitmapDrawable. The url is kept as the
 * view tag, so a download that finishes after the view was given another url is dropped. asCircle
 * sets the corner radius used when circle is false; when circle is true the picture is drawn fully
 * round.
 */
package net.duohuo.core.fresco;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.URL;

import net.duohuo.core.net.Net;

/** Shows a colour placeholder, then the picture at a url, loaded off the main thread. */
public class FrescoImageView extends ImageView {
    float radius;
    boolean circle;

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void loadView(String url, int placeholderColor) {
        loadView(url, placeholderColor, false);
    }

    public void loadView(String url, int placeholderColor, boolean circle) {
        this.circle = circle;
        // placeholderColor goes to setImageResource, so it must be a resource id.
        setImageResource(placeholderColor);
        // A reused view shows only the picture it was last asked for.
        setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(Net.resolve(url)).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                handler.post(() -> {
                    // E.g. a recycled row is set to url B while url A is still downloading: A's
                    // bitmap arrives, the tag is B, and nothing changes. A null bitmap from
                    // undecodable bytes also keeps the placeholder.
                    if (bitmap != null && url.equals(getTag())) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        if (this.circle) {
                            drawable.setCircular(true);
                        } else {
                            drawable.setCornerRadius(radius);
                        }
                        setImageDrawable(drawable);
                    }
                });
            } catch (Exception e) {
                // The placeholder stays.
            }
        }).start();
    }

    public void asCircle(float radius) {
        this.radius = radius;
    }

    public void setWidthAndHeight(int width, int height) {
        // Needs layout params to be present already, as they are once the view sits in a layout;
        // otherwise params is null.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }
}
