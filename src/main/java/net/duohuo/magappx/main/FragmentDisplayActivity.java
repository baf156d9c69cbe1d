/*
 * Shows, full screen, the fragment whose @FragmentSchemeName equals the link's host, with the
 * link's query as its arguments; with no link or no match the activity finishes.
 */
package net.duohuo.magappx.main;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.info.AllSubjectListFragment;
import net.duohuo.magappx.info.DiyListFragment;

/**
 * Opens magappx://NAME?key=value links: the fragment whose @FragmentSchemeName is NAME, with the
 * query as its arguments ("true" and "false" as booleans).
 */
public class FragmentDisplayActivity extends Activity {
    static final Class<?>[] FRAGMENTS = {DiyListFragment.class, AllSubjectListFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        for (Class<?> type : FRAGMENTS) {
            if (link != null && type.getAnnotation(FragmentSchemeName.class).value().equals(link.getHost())) {
                Bundle args = new Bundle();
                for (String key : link.getQueryParameterNames()) {
                    String value = link.getQueryParameter(key);
                    // Only the exact lowercase "true" and "false" become booleans; "False" or "1"
                    // stay strings.
                    if ("true".equals(value) || "false".equals(value)) {
                        args.putBoolean(key, Boolean.parseBoolean(value));
                    } else {
                        args.putString(key, value);
                    }
                }
                // After recreation the fragment manager restores the fragment itself, so adding it
                // again would stack a duplicate.
                if (savedInstanceState == null) {
                    getFragmentManager().beginTransaction()
                            .replace(android.R.id.content, Fragment.instantiate(this, type.getName(), args)).commit();
                }
                return;
            }
        }
        finish();
    }
}
