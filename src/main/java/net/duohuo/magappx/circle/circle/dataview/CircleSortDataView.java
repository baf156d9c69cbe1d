/*
 * Renders one circle entry in a list. The constructor inflates the row layout. bindView fills the
 * icon, name and description from a CircleItem and picks a card background from the row's position
 * in the adapter, so consecutive rows read as one rounded card. Tapping the row opens the item's
 * link, clears its new-message flag and calls notifyChange.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eyuyao.forum.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.model.CircleItem;

public class CircleSortDataView  extends DataView<CircleItem> {

    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;


    @BindView(R.id.item_view)
    View itemV;


    public CircleSortDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.circle_sort_list_item, null);
        setView(view);
    }

    @Override
    public void bindView(CircleItem data) {
        iconV.loadView(data.getIconSmall(), R.color.image_def);
        iconV.asCircle(IUtil.dip2px(context, 5));
        nameV.setText(data.getName());
        desV.setText(data.getSimpledes());
        // With a count of 3, position 0 gets the top drawable, 1 the mid one and 2 the bottom one.
        // With a count of 1, position 0 is both first and last, so it gets the fully rounded card.
        if (getPosition() == 0) {
            if (getPosition() == (getAdapter().getCount() - 1)) {
                itemV.setBackgroundResource(R.drawable.bg_global_card_round);
            } else {
                itemV.setBackgroundResource(R.drawable.bg_global_card_round_top);
            }
        } else if (getPosition() == (getAdapter().getCount() - 1)) {
            itemV.setBackgroundResource(R.drawable.bg_global_card_round_bottom);
        } else {
            itemV.setBackgroundResource(R.drawable.bg_global_card_round_mid);
        }
    }

    @OnClick(R.id.item_view)
    public void onClick() {
        // A row with an empty or null link does nothing and keeps its new-message flag.
        if(TextUtils.isEmpty(getData().getLink())){
            return;
        }
        UrlScheme.toUrl(context,getData().getLink());
        // The flag is cleared only after navigating, and notifyChange is called so the row can
        // reflect the change.
        getData().setHasNewMsg(false);
        notifyChange();
    }
}
