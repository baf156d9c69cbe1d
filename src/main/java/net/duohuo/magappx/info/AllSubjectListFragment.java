/*
 * Shows a tab page that lists the subjects of one group. onCreateView inflates and binds the list.
 * onActivityCreated sets the title when the host is a FragmentDisplayActivity, styles the list,
 * and attaches an IncludeEmptyAdapter that requests the subject list and draws each JSON item with
 * AllSubjectDataView.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.eyuyao.forum.R;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.AllSubjectDataView;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("allSubjectList")
public class AllSubjectListFragment extends TabFragment{
    @BindView(R.id.listview)
    MagListView listView;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_all_subject_list, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof FragmentDisplayActivity) {
            getActivity().setTitle("专题列表");
        }
        listView.setBackgroundResource(R.drawable.bg_global_card_round);
        listView.setVerticalScrollBarEnabled(false);
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(getActivity(), "https://magapp.example/mag/info/v1/info/subjectList", JSONObject.class, AllSubjectDataView.class);
        // The group id is read straight from the fragment arguments, so arguments holding
        // "groupId" must be set before this runs; if getArguments() returned null this line would
        // throw.
        adapter.param("groupId", getArguments().getString("groupId"));
        // The parameter is set before refresh so that the very first request already carries the
        // group id.
        adapter.refresh();
        listView.setAdapter(adapter);
    }
}
