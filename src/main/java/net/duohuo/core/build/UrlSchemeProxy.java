package net.duohuo.core.build;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Builds a magappx:// link from named params and opens it. */
public class UrlSchemeProxy {
    final Context context;
    final Uri.Builder link;

    UrlSchemeProxy(Context context, String page) {
        this.context = context;
        link = new Uri.Builder().scheme("magappx").authority(page);
    }

    public static UrlSchemeProxy threadMember(Context context) {
        return new UrlSchemeProxy(context, "threadMember");
    }

    public UrlSchemeProxy circle_id(String circleId) {
        // Uri.Builder encodes the value, and calling a setter twice adds the key twice.
        link.appendQueryParameter("circle_id", circleId);
        return this;
    }

    public UrlSchemeProxy fid(String fid) {
        link.appendQueryParameter("fid", fid);
        return this;
    }

    public void go() {
        // Needs an app that handles the magappx scheme; otherwise startActivity throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, link.build()));
    }
}
