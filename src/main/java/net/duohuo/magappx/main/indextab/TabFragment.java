package net.duohuo.magappx.main.indextab;

import android.app.Fragment;

import net.duohuo.core.adapter.DataPageAdapter;

/** A page that can stand in the app's tab bar. */
public class TabFragment extends Fragment {
    public DataPageAdapter getAdapter() {
        return null;
    }

    /** The tab bar calls this when the shown tab is tapped again. */
    public void refresh() {
    }
}
