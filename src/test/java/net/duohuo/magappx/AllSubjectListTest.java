package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.eyuyao.forum.R;

import java.util.List;

import org.junit.Test;

public class AllSubjectListTest extends AppHost {
    @Test
    public void groupShowsItsSubjectsPagedAndOpensThem() throws Exception {
        Activity activity = open("magappx://allSubjectList?groupId=1");
        ListView list = activity.findViewById(R.id.listview);
        await(() -> list.getChildCount() > 0);
        assertEquals("专题列表", activity.getTitle().toString());
        List<String> names = texts(list);
        assertEquals("专题 古城新貌", names.get(0));
        assertTrue(!names.contains("专题 城市更新"));
        click(list.getChildAt(0));
        assertEquals("https://magapp.example/subject/1", started(activity));
        // Ten rows is the first page; selecting the last row triggers the next page, which the
        // test expects to add two rows.
        assertEquals(10, list.getCount());
        list.setSelection(9);
        await(() -> list.getCount() == 12);
    }

    @Test
    public void emptyGroupShowsTheEmptyRow() throws Exception {
        Activity activity = open("magappx://allSubjectList?groupId=3");
        ListView list = activity.findViewById(R.id.listview);
        await(() -> list.getChildCount() == 1);
        assertEquals("[暂无内容]", texts(list).toString());
    }
}
