/*
 * Gives a ListView pull-to-refresh: a gesture that starts while the list is scrolled fully to the
 * top and ends more than 80dp lower reloads the wrapped DataPageAdapter. Every event is still
 * passed to ListView, so scrolling and clicks keep working.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.IUtil;

/** A list whose pull down from the top reloads its DataPageAdapter, unless refreshing is off. */
public class MagListView extends ListView {
    boolean refreshAble = true;
    /**
     * Y of the ACTION_DOWN that may start a pull; -1 means the current gesture cannot refresh.
     */
    float downY = -1;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void isRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
    }

    /** Reloads the list from its first page. */
    public void autoRefresh() {
        ListAdapter adapter = getAdapter();
        // Headers or footers wrap the adapter, so unwrap it first.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof DataPageAdapter) {
            ((DataPageAdapter) adapter).refresh();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // An empty list also counts as being at the top.
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            downY = refreshAble && atTop ? event.getY() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downY >= 0
                && event.getY() - downY > IUtil.dip2px(getContext(), 80)) {
            autoRefresh();
        }
        return super.dispatchTouchEvent(event);
    }
}
