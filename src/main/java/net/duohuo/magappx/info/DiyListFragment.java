/*
 * Shows a configurable list page picked by an id and a source taken from the arguments.
 * onCreateView binds the list, and onActivityCreated builds a DataPageAdapter for the list-data
 * request and attaches it. When the tab is asked to reload, refresh either triggers the list's own
 * pull-to-refresh, if the list is already at its top, or scrolls back to the top first.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eyuyao.forum.R;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("diyList")
public class DiyListFragment extends TabFragment {

    @BindView(R.id.listview)
    MagListView listV;

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.diy_list_fragment, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh stays on unless the arguments set "refreshable" to false.
        listV.isRefreshAble(getArguments().getBoolean("refreshable", true));
        adapter = new DataPageAdapter(getActivity(), "https://magapp.example/mag/config/v1/cnmpDiy/listData");
        String diyId = getArguments().getString("id");
        String source = getArguments().getString("source");
        adapter.param("source", source);
        adapter.param("id", diyId);
        adapter.refresh();
        adapter.singlePage();
        listV.setAdapter(adapter);
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        final int firstVisiblePosition = listV.getFirstVisiblePosition();
        // The list counts as at its top only when position 0 is the first visible row and its view
        // starts exactly at the top edge. A list with no child views is treated as not at top and
        // is only scrolled.
        boolean isAtTop =   firstVisiblePosition == 0 && listV.getChildAt(0) != null && listV.getChildAt(0).getTop() == 0;
        if (isAtTop) {
            listV.autoRefresh();
        } else {
            listV.smoothScrollToPosition(0);
            // After 900 ms the selection is forced to position 0, so the list ends at the top even
            // if the smooth scroll stopped short of it.
            listV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listV.setSelection(0);
                }
            }, 900);
        }
    }
}
