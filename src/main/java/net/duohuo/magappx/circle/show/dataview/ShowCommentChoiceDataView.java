/*
 * Three tappable labels keep the choice state in poster, hot and asc. Each tap recolours the
 * labels through show() and reports the change to the callback. bindView only sets the poster
 * label for the source, so the choices survive rebinding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.eyuyao.forum.R;

import net.duohuo.core.dataview.DataView;

/**
 * The header of a comment list: only the poster's comments (on / off), the hottest first, or by
 * time (倒序 newest first, 正序 oldest first). Its data is the page's source, e.g. "live".
 */
public class ShowCommentChoiceDataView extends DataView<String> {
    TextView posterV;
    TextView hotV;
    TextView orderV;
    boolean poster;
    boolean hot;
    boolean asc;
    CommentChoiceCallback callback;

    public ShowCommentChoiceDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.view_comment_choice, null));
        posterV = getRootView().findViewById(R.id.poster);
        hotV = getRootView().findViewById(R.id.hot);
        orderV = getRootView().findViewById(R.id.order);
        // The callback must be set before the first tap, since each listener calls it without a
        // check.
        posterV.setOnClickListener(v -> {
            poster = !poster;
            show();
            callback.isPoster(poster);
        });
        hotV.setOnClickListener(v -> {
            // Tapping hot again keeps it on and reports true again; only the order label turns it
            // off.
            hot = true;
            show();
            callback.isHot(true);
        });
        orderV.setOnClickListener(v -> {
            // E.g. from newest first with hot on, one tap gives asc true and hot false, and the
            // order label turns blue and reads 正序.
            asc = !asc;
            hot = false;
            show();
            callback.order(asc);
        });
    }

    public void setCommentChoiceCallback(CommentChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bindView(String source) {
        posterV.setText("live".equals(source) ? "只看主播" : "只看楼主");
        show();
    }

    void show() {
        posterV.setTextColor(Color.parseColor(poster ? "#2B8FFF" : "#999999"));
        hotV.setTextColor(Color.parseColor(hot ? "#2B8FFF" : "#999999"));
        // The order label is highlighted exactly when hot is off.
        orderV.setTextColor(Color.parseColor(hot ? "#999999" : "#2B8FFF"));
        orderV.setText(asc ? "正序" : "倒序");
    }

    public interface CommentChoiceCallback {
        void isPoster(boolean ischecked);

        void isHot(boolean ischecked);

        void order(boolean ischecked);
    }
}
