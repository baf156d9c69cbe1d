/*
 * Renders a header, a tab bar built from the bound items, and a two-column grid of the selected
 * tab's entries. bindView fills the header through TitleMoreDataView, then runs buildNavi before
 * addItem. That order matters because buildNavi resets currentIndex to 0 when it points past the
 * item list, and addItem reads that index. currentIndex is the only state kept between binds: a
 * tab click stores the tapped position in it and calls notifyChange. Each grid cell keeps its link
 * in its view tag and passes it to UrlScheme.toUrl when clicked.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.eyuyao.forum.R;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.ClassifyContentBean;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.util.ShapeUtil;

public class ClassifyContentSimpleDataView extends DataView<ClassifyContentBean> {

    /**
     * Header helper attached to the title_more_box view inside this layout; it is created once and
     * refilled on every bind.
     */
    private TitleMoreDataView titleMoreDataView ;

    @BindView(R.id.navi)
    LinearLayout naviLayout ;

    @BindView(R.id.container)
    LinearLayout containerV;

    /**
     * Position of the selected tab; it keeps its value across binds, so new data keeps the same
     * tab unless buildNavi finds it out of range.
     */
    private int currentIndex = 0 ;

    public ClassifyContentSimpleDataView(Context context) {
        super(context) ;
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_classify_simple_content, null));
        titleMoreDataView = new TitleMoreDataView(context, getRootView().findViewById(R.id.title_more_box)) ;
    }

    @Override
    public void bindView(ClassifyContentBean data) {
        // Title, more link, guide text and show flags are read from the bean on each bind, so the
        // header always follows the latest data.
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMoreLink(), data.getGuide_jump_des(), data.isMoreShow(), data.isTitleShow(), false));
        buildNavi() ;
        addItem() ;
    }
    private void addItem() {
        containerV.removeAllViews();
        // Guards against an index past the end; with an empty items list nothing is added and the
        // container stays empty.
        if(getData().getItems().size() > currentIndex) {
            ClassifyContentBean.ItemsBean items = getData().getItems().get(currentIndex);
            List<ClassifyContentBean.ItemsBean.ListBean> list = items.getList();
            // two entries per row
            for (int i = 0; i < (list.size() + 1) / 2; i++) {
                // Rows are (size + 1) / 2 in integer math, so 5 entries give 3 rows: indices 0-1,
                // 2-3, and 4 with the right cell hidden.
                LinearLayout itemV = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dataview_classify_content_simple_item, null);
                IUtil.touchAlpha(itemV) ;
                containerV.addView(itemV);
                LinearLayout layout1 = itemV.findViewById(R.id.layout1);
                LinearLayout layout2 = itemV.findViewById(R.id.layout2);
                TextView titleV1 = itemV.findViewById(R.id.title1);
                TextView titleV2 = itemV.findViewById(R.id.title2);
                TextView sortTitleV1 = itemV.findViewById(R.id.sort1);
                TextView sortTitle2 = itemV.findViewById(R.id.sort2);

                ClassifyContentBean.ItemsBean.ListBean listBean = list.get(i * 2);
                titleV1.setText(listBean.getTitle());
                sortTitleV1.setText(listBean.getSortName());
                ShapeUtil.shapeRectStroke(sortTitleV1, IUtil.dip2px(getContext(), 2), 1, "#E5E5E5", "#ffffff");
                // TextUtils.isEmpty treats both null and an empty string as empty, so entries
                // without a sort name show no label.
                if(TextUtils.isEmpty(listBean.getSortName())){
                    sortTitleV1.setVisibility(View.GONE);
                }else {
                    sortTitleV1.setVisibility(View.VISIBLE);
                }
                // The link rides in the tag and the listener reads it back from the clicked view,
                // so the listener holds no reference to the entry.
                layout1.setTag(listBean.getLink());
                layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlScheme.toUrl(getContext(), (String) v.getTag());
                    }
                });
                // The right cell is filled only when index i*2+1 is inside the list; otherwise it
                // is hidden, so the last row of an odd-sized list shows one entry.
                if (i * 2 + 1 < list.size()) {
                    layout2.setVisibility(View.VISIBLE);
                    ClassifyContentBean.ItemsBean.ListBean listBean2 = list.get(i * 2 + 1);
                    titleV2.setText(listBean2.getTitle());
                    sortTitle2.setText(listBean2.getSortName());
                    ShapeUtil.shapeRectStroke(sortTitle2, IUtil.dip2px(getContext(), 2), 1, "#E5E5E5", "#ffffff");
                    if(TextUtils.isEmpty(listBean2.getSortName())){
                        sortTitle2.setVisibility(View.GONE);
                    }else {
                        sortTitle2.setVisibility(View.VISIBLE);
                    }
                    layout2.setTag(listBean2.getLink());
                    layout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlScheme.toUrl(getContext(), (String) v.getTag());
                        }
                    });
                } else {
                    layout2.setVisibility(View.GONE);
                }
            }
        }
    }

    private void buildNavi() {
        naviLayout.removeAllViews();
        // Clamps a stale selection: with currentIndex 3 and only 2 items, 3 > 1 so it drops to 0;
        // an empty list gives 0 > -1 and also resets to 0.
        if (currentIndex > getData().getItems().size() - 1) {
            currentIndex = 0;
        }
        // With one tab or none, the tab bar is hidden entirely.
        naviLayout.setVisibility(getData().getItems().size() < 2 ? View.GONE :View.VISIBLE);
        for (int i = 0; i < getData().getItems().size(); i++) {
            ClassifyContentBean.ItemsBean itemsBean = getData().getItems().get(i);
            LinearLayout naviItemV = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_classify_title, null);
            if(i == 0){
                // The first tab hides its separator line but keeps its space, because INVISIBLE is
                // used rather than GONE.
                naviItemV.findViewById(R.id.line).setVisibility(View.INVISIBLE);
            }
            TextView titleV = naviItemV.findViewById(R.id.title);
            titleV.setText(itemsBean.getName());
            // The selected tab gets white text on a background whose hex value comes from
            // R.string.link with a "#" prefix; the other tabs get grey text on white.
            titleV.setTextColor(ContextCompat.getColor(getContext(),i == currentIndex ? R.color.white : R.color.grey_light));
            ShapeUtil.shapeRect(titleV, IUtil.dip2px(getContext(), 4),  i == currentIndex ? "#"+getContext().getString(R.string.link) : "#FFFFFF" );
            naviLayout.addView(naviItemV);
            naviItemV.setTag(i);
            naviItemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the position saved in the tag as the new selection, then calls
                    // notifyChange.
                    currentIndex = (int) v.getTag();
                    notifyChange();
                }
            });
        }
    }


}
