/*
 * Hosts LiveCommentFragment in a plain Activity and checks that its poster, hot and order buttons
 * reload the comments, that addComment appends a row and empties the cached draft, that recreation
 * reloads, and that content without comments shows one empty row. The list holds one row ahead of
 * the comments, so counts are comments plus one.
 */
package net.duohuo.magappx.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eyuyao.forum.R;

import net.duohuo.magappx.AppHost;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.util.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LiveCommentTest extends AppHost {
    ActivityController<Activity> controller;
    Activity activity;
    ListView list;

    /** Hosts the comment tab as the live page does. */
    void host(String contentId) throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        activity.getFragmentManager().beginTransaction().replace(android.R.id.content, new LiveCommentFragment(contentId)).commitNow();
        list = activity.findViewById(R.id.listview);
    }

    void choose(int id, String first, int rows) throws Exception {
        click(activity.findViewById(id));
        // Waits until both the count matches and the first comment row shows the expected text,
        // which proves that the new order or filter has arrived.
        await(() -> list.getCount() == rows + 1 && texts(list.getChildAt(1)).contains(first));
    }

    @Test
    public void listsFiltersAndAppendsComments() throws Exception {
        host("101");
        await(() -> list.getCount() == 5);
        assertEquals("[主播小鱼, 十点抽奖]", texts(list.getChildAt(1)).toString());
        // Each click changes the filter or sort; clicking poster a second time goes back from two
        // comments to all four.
        choose(R.id.poster, "十点抽奖", 2);
        choose(R.id.hot, "欢迎来到直播间", 2);
        choose(R.id.order, "欢迎来到直播间", 2);
        choose(R.id.poster, "欢迎来到直播间", 4);
        choose(R.id.hot, "画面很清楚", 4);

        Comment comment = new Comment();
        comment.name = "我";
        comment.content = "新评论";
        LiveCommentFragment fragment = (LiveCommentFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        fragment.addComment(comment);
        assertEquals(6, list.getCount());
        assertEquals(1, fragment.commentInfo.getCommentCount());
        SharedPreferences cache = activity.getSharedPreferences("cache", 0);
        // Adding a comment must set the cached draft and at-user list to empty values rather than
        // remove them.
        assertEquals("", cache.getString(CacheUtils.commentKey, null));
        assertEquals("[]", cache.getString(CacheUtils.commentAtUsers, null));

        // After recreation the fragment reloads, dropping the locally added comment and the chosen
        // order.
        activity = controller.recreate().get();
        list = activity.findViewById(R.id.listview);
        await(() -> list.getCount() == 5);
        assertEquals("[主播小鱼, 十点抽奖]", texts(list.getChildAt(1)).toString());
    }

    @Test
    public void contentWithoutCommentsShowsTheEmptyRow() throws Exception {
        host("102");
        await(() -> list.getCount() == 2);
        TextView emptyV = (TextView) list.getChildAt(1);
        assertEquals("暂无回复", emptyV.getText().toString());
        assertNotNull(emptyV.getCompoundDrawables()[1]);
    }
}
