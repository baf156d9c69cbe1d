/*
 * Binds a title row inside a view that the card supplies, instead of inflating its own. The row,
 * the more text and the line are shown or hidden by flags in the item.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.eyuyao.forum.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

/** A card's title row, held in a view of the card's own layout; its "more" text opens the more link. */
public class TitleMoreDataView extends DataView<TitleMoreItem> {
    TextView titleV;
    TextView moreV;

    public TitleMoreDataView(Context context, View view) {
        super(context);
        setView(view);
        titleV = view.findViewById(R.id.title);
        moreV = view.findViewById(R.id.more);
        // The data is read at click time, so the link follows the latest bind, and the view must
        // be bound before any click. UrlScheme.toUrl ignores an empty link.
        moreV.setOnClickListener(v -> UrlScheme.toUrl(context, getData().moreLink));
    }

    @Override
    public void bindView(TitleMoreItem data) {
        getRootView().setVisibility(data.titleShow ? View.VISIBLE : View.GONE);
        titleV.setText(data.title);
        moreV.setText(data.moreDes);
        moreV.setVisibility(data.moreShow ? View.VISIBLE : View.GONE);
        getRootView().findViewById(R.id.line).setVisibility(data.lineShow ? View.VISIBLE : View.GONE);
    }
}
