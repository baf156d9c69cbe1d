/*
 * Drives a DIY page under Robolectric and checks its six row types: their texts, how tab refresh
 * and pull refresh reload, circle backgrounds by position, joining and leaving a forum, classify
 * tab switching and subject links. A reload is detected by the first item's identity changing.
 */
package net.duohuo.magappx;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eyuyao.forum.R;

import java.util.Arrays;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.circle.circle.dataview.CircleSortDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.forum.dataview.ForumBasicInfomationDataView;
import net.duohuo.magappx.common.dataview.ClassifyContentSimpleDataView;
import net.duohuo.magappx.common.dataview.RecommendSubjectCombinationDataView;
import net.duohuo.magappx.common.dataview.RecommendSubjectSinglePicDataView;
import net.duohuo.magappx.common.dataview.model.ClassifyContentBean;
import net.duohuo.magappx.common.dataview.model.RecommendSubjectItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class DiyListTest extends AppHost {
    /**
     * Diy page 1 from the index source; every test using openPage expects it to give six rows.
     */
    static final String PAGE = "magappx://diyList?id=1&source=index";
    Activity activity;
    MagListView list;

    void openPage(String link) throws Exception {
        activity = open(link);
        list = activity.findViewById(R.id.listview);
        await(() -> list.getChildCount() == 6);
    }

    @SuppressWarnings("unchecked")
    <T extends DataView<?>> T row(int position) {
        // Each row view's tag holds the DataView that fills it; the cast is unchecked, so a wrong
        // T fails only at the caller's assignment.
        return (T) list.getChildAt(position).getTag();
    }

    void reloaded(Runnable action) throws Exception {
        // The test relies on a reload creating new item objects, so a different object at position
        // 0 shows new data has arrived.
        Object first = list.getItemAtPosition(0);
        action.run();
        await(() -> list.getItemAtPosition(0) != first);
    }

    @Test
    public void pageShowsEachRowType() throws Exception {
        openPage(PAGE);
        // Texts of the six rows in order: forum, two circles, classify, subject combination and
        // single-picture subject; the leading space in the last text is expected.
        assertEquals(Arrays.asList("余姚生活圈", "本地人聊本地事", "加入", "版主阿明", "活跃用户", "美食圈", "吃在余姚", "旧物圈", "暂未开放",
                "便民分类", "更多", "出行", "医疗", "公交查询", "交通", "火车时刻", "路况", "实时",
                "推荐专题", "古城新貌", "杨梅季", "查看全部", " 本周专题"), texts(list));
        ImageView iconV = list.getChildAt(1).findViewById(R.id.icon);
        // The icon is set later than the rows, so wait until it becomes a RoundedBitmapDrawable.
        await(() -> iconV.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void refreshReloadsAtTopElseScrollsUp() throws Exception {
        activity = open(PAGE);
        list = activity.findViewById(R.id.listview);
        await(() -> list.getChildCount() > 0);
        TabFragment fragment = (TabFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        reloaded(fragment::refresh);
        list.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getFirstVisiblePosition());
        Object first = list.getItemAtPosition(0);
        // Once scrolled, the same call only scrolls back to the top: the first item must stay the
        // identical object, meaning no reload happened.
        fragment.refresh();
        await(() -> list.getFirstVisiblePosition() == 0);
        assertTrue(first == list.getItemAtPosition(0));
    }

    void pull() {
        long now = SystemClock.uptimeMillis();
        // Down at y 10, then move and up at y 400: a 390 px pull, more than the 80dp MagListView
        // requires.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }

    @Test
    public void pullRefreshesUnlessTurnedOff() throws Exception {
        openPage(PAGE);
        reloaded(this::pull);
        // refreshable=false reaches the fragment as a boolean through FragmentDisplayActivity's
        // query parsing and must turn pull refresh off.
        openPage(PAGE + "&refreshable=false");
        Object first = list.getItemAtPosition(0);
        pull();
        int[] idled = {0};
        // A fixed wait of about 30 await rounds, each sleeping 10 ms and idling the looper 20 ms,
        // then checks that nothing reloaded.
        await(() -> idled[0]++ >= 30);
        assertTrue(first == list.getItemAtPosition(0));
    }

    @Test
    public void circleRowsTakeBackgroundsByPositionAndOpenTheirLink() throws Exception {
        openPage(PAGE);
        CircleSortDataView circle = row(1);
        CircleItem item = circle.getData();
        // Each case is {position, adapter count, expected background}: a lone row is fully
        // rounded, and among three rows the first, middle and last get top, mid and bottom
        // rounding.
        int[][] cases = {{0, 1, R.drawable.bg_global_card_round}, {0, 3, R.drawable.bg_global_card_round_top},
                {1, 3, R.drawable.bg_global_card_round_mid}, {2, 3, R.drawable.bg_global_card_round_bottom}};
        for (int[] at : cases) {
            circle.position = at[0];
            // An ArrayAdapter over that many nulls sets the count the row compares its position
            // with.
            circle.adapter = new ArrayAdapter<>(activity, 0, new Object[at[1]]);
            circle.setData(item);
            View itemV = circle.getRootView().findViewById(R.id.item_view);
            assertEquals(at[2], shadowOf(itemV.getBackground()).getCreatedFromResId());
        }
        // Clicking the row must open its link and clear the new-message flag.
        item.hasNewMsg = true;
        click(circle.getRootView());
        assertEquals("magappx://diyList?id=2&source=circle", started(activity));
        assertTrue(!item.hasNewMsg);
        click(list.getChildAt(2));
        assertNull(started(activity));
    }

    @Test
    public void forumRowJoinsLeavesAndOpensActiveUsers() throws Exception {
        openPage(PAGE);
        ForumBasicInfomationDataView forum = row(0);
        View addV = forum.getRootView().findViewById(R.id.add);
        click(addV);
        await(() -> addV.getVisibility() == View.GONE);
        // Refresh reloads from the server, which must now report the forum as joined.
        reloaded(((TabFragment) activity.getFragmentManager().findFragmentById(android.R.id.content))::refresh);
        assertTrue(((JSONObject) list.getItemAtPosition(0)).getBooleanValue("isjoined"));
        ForumBasicInfomationDataView reloaded = row(0);
        // onClick(null) runs the row's join or leave action directly; here it leaves, so the add
        // button's text must return to its initial text.
        reloaded.onClick(null);
        await(() -> "加入".equals(((TextView) reloaded.getRootView().findViewById(R.id.add)).getText().toString()));
        reloaded(this::pull);
        assertTrue(!((JSONObject) list.getItemAtPosition(0)).getBooleanValue("isjoined"));

        click(row(0).getRootView().findViewById(R.id.active_user));
        assertEquals("magappx://threadMember?circle_id=7&fid=70", started(activity));
        ForumBasicInfomationDataView shown = row(0);
        int[] calls = {0};
        shown.setCallback(() -> calls[0]++);
        click(shown.getRootView());
        assertEquals(1, calls[0]);
        shown.lightMode();
        assertEquals(0xFFFFFFFF, ((TextView) shown.getRootView().findViewById(R.id.info)).getCurrentTextColor());
        ViewGroup fans = shown.getRootView().findViewById(R.id.fans_layout);
        assertEquals(View.GONE, fans.getChildAt(2).getVisibility());

        // With the server stopped the join request fails, and the row's data must stay unjoined.
        server.stop();
        click(shown.getRootView().findViewById(R.id.add));
        int[] idled = {0};
        await(() -> idled[0]++ >= 30);
        assertTrue(!shown.getData().getBooleanValue("isjoined"));
    }

    @Test
    public void classifyRowSwitchesTabsAndListsTwoLinksARow() throws Exception {
        openPage(PAGE);
        ClassifyContentSimpleDataView classify = row(3);
        ViewGroup navi = classify.getRootView().findViewById(R.id.navi);
        ViewGroup container = classify.getRootView().findViewById(R.id.container);
        // Links are laid two to a container row, so the second row's second slot is hidden.
        assertEquals(2, container.getChildCount());
        assertEquals(View.GONE, container.getChildAt(1).findViewById(R.id.layout2).getVisibility());
        click(navi.getChildAt(1));
        // Rebinds row 3 through the adapter with its own view as convertView; the chosen tab must
        // survive the rebind.
        list.getAdapter().getView(3, classify.getRootView(), list);
        assertEquals(Arrays.asList("出行", "医疗", "挂号", "医院"), texts(classify.getRootView()).subList(2, 6));
        click(container.getChildAt(0).findViewById(R.id.layout1));
        assertEquals("https://magapp.example/hospital", started(activity));

        // With a single tab the tab bar hides and the one link fills the first slot.
        ClassifyContentBean oneTab = JSON.parseObject("{items:[{name:'出行',list:[{title:'公交查询'}]}]}", ClassifyContentBean.class);
        classify.setData(oneTab);
        assertEquals(View.GONE, navi.getVisibility());
        assertEquals("公交查询", ((TextView) container.findViewById(R.id.title1)).getText().toString());
    }

    @Test
    public void recommendSubjectRowsOpenTheirLinks() throws Exception {
        openPage(PAGE);
        RecommendSubjectCombinationDataView combination = row(4);
        View root = combination.getRootView();
        // The first subject's title opens that subject, while the header title, the see-all text
        // and the card box each open the group's subject list.
        List<Integer> ids = Arrays.asList(R.id.title1, R.id.title, R.id.all_subject, R.id.card_box);
        List<String> links = Arrays.asList("https://magapp.example/subject/1", "magappx://allSubjectList?groupId=1",
                "magappx://allSubjectList?groupId=1", "magappx://allSubjectList?groupId=1");
        for (int i = 0; i < ids.size(); i++) {
            click(root.findViewById(ids.get(i)));
            assertEquals(links.get(i), started(activity));
        }
        assertEquals(View.GONE, root.findViewById(R.id.title3).getVisibility());
        RecommendSubjectItem item = combination.getData();
        // An empty item hides the whole row; setting the real item back shows it again.
        combination.setData(new RecommendSubjectItem());
        assertEquals(View.GONE, root.getVisibility());
        combination.setData(item);
        assertEquals(View.VISIBLE, root.getVisibility());

        RecommendSubjectSinglePicDataView single = row(5);
        click(single.getRootView());
        assertEquals("magappx://allSubjectList?groupId=2", started(activity));
    }
}
