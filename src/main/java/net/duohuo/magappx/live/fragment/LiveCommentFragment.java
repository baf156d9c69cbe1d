/*
 * Shows the comment list for one live content item, with a header of filter and sort choices.
 * onViewCreated reads the content id from the arguments, builds an IncludeEmptyAdapter for the
 * comment request, and fills a shared CommentInfo with the comment, applaud and comment-applaud
 * endpoints, all keyed on that id. The adapter holds that CommentInfo under "commenttag". Each
 * header choice changes one request parameter and reloads the list. addComment appends a comment
 * locally, scrolls to it and raises the count.
 */
package net.duohuo.magappx.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.eyuyao.forum.R;

import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class LiveCommentFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listview;
    IncludeEmptyAdapter adapter;
    CommentInfo commentInfo = new CommentInfo();
    /**
     * These start at false and zero and are copied into commentInfo once, in onViewCreated.
     * Changing these fields afterwards does not reach commentInfo.
     */
    boolean isApplaud = false;
    int commentCount = 0;
    int applaudCount = 0;
    String contentId;

    public LiveCommentFragment() {
    }

    /**
     * Every list request and every comment or applaud call is keyed on this id, kept in the
     * arguments so that a recreated fragment has it too.
     */
    public LiveCommentFragment(String contentId) {
        this.contentId = contentId;
        Bundle arguments = new Bundle();
        arguments.putString("content_id", contentId);
        setArguments(arguments);
    }

    ShowCommentChoiceDataView commentChoiceDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_comment, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id is read back from the arguments, so it is present even when the fragment was
        // recreated through the no-argument constructor.
        contentId = getArguments().getString("content_id");
        commentChoiceDataView = new ShowCommentChoiceDataView(getActivity());
        commentChoiceDataView.setData("live");
        listview.addHeaderView(commentChoiceDataView.getRootView());
        adapter = new IncludeEmptyAdapter(getActivity(), API.Video.showCommentv2, "comment");
        adapter.param("content_id", contentId);
        listview.setAdapter(adapter);
        adapter.set("commenttag", commentInfo);
        adapter.set("is_open_comment_lzl", "1");//直接二楼模式打开
        adapter.set("EMPTY_KEY_HINT", "暂无回复");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);
        commentInfo.setCommentUrl(API.Video.contentAddComment);
        // Each posted comment carries the content id as an extra parameter, so it attaches to the
        // same item the list shows.
        commentInfo.addCommentExtra("content_id", contentId);

        commentInfo.setApplaudAddUrl(API.Video.contentAddApplaud);
        commentInfo.setApplaudCancelUrl(API.Video.contentCancelApplaud);
        commentInfo.setApplaud(isApplaud);
        commentInfo.setApplaudKey("content_id");
        commentInfo.setApplaudValue(contentId);
        commentInfo.setShareUrl("http://baidu.com");


        commentInfo.setApplaudCount(applaudCount);
        commentInfo.setCommentCount(commentCount);

        commentInfo.setCommentApplaudAddUrl(API.Video.applaudComment);
        commentInfo.setCommentApplaudCancelUrl(API.Video.cancelApplaudComment);

        adapter.refresh();
        commentChoiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
            @Override
            public void isPoster(boolean ischecked) {
                // The poster flag remains among the request parameters for every later reload
                // until it is changed again.
                adapter.param("poster", ischecked);
                adapter.refresh();
            }

            @Override
            public void isHot(boolean ischecked) {
                // Both this and order write the same "sort" parameter, so whichever choice was
                // made last decides the ordering.
                adapter.param("sort", "hot");
                adapter.refresh();
            }

            @Override
            public void order(boolean ischecked) {
                adapter.param("sort", ischecked ? "asc" : "desc");
                adapter.refresh();
            }

        });

    }

    public void addComment(Comment comment) {
        adapter.add(comment);
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Waits 100 ms so the added row is laid out first. getCount includes the header
                // view, so count minus one is the last row.
                listview.smoothScrollToPosition(listview.getCount() - 1);
            }
        }, 100);
        // Empties the cached comment text and stores an empty JSON array as the cached mentioned
        // users, so the next comment starts without the previous text or mentions.
        CacheUtils.putString(getActivity(), CacheUtils.commentKey, "");
        CacheUtils.putString(getActivity(), CacheUtils.commentAtUsers, new JSONArray().toJSONString());
        // The count is raised on commentInfo itself; the commentCount field stays unchanged.
        commentInfo.setCommentCount(commentInfo.getCommentCount() + 1);
        adapter.notifyDataSetChanged();
    }

}
