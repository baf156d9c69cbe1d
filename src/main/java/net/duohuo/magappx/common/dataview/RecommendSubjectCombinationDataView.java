/*
 * Shows a recommended-subject card made of a header with an icon, one picture and up to three
 * linked titles. The constructor inflates the layout, applies the site card style from SiteConfig
 * and fixes the picture size. bindView either hides the whole view, when the item list is null or
 * empty, or fills the header, titles and picture. The header title, all_subject and card_box open
 * the data's more link, while each title opens its own item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.eyuyao.forum.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendSubjectItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;

public class RecommendSubjectCombinationDataView extends DataView<RecommendSubjectItem> {

    private TitleMoreDataView titleMoreDataView ;

    @BindView(R.id.all_subject)
    LinearLayout llAllSubjectV;

    @BindView(R.id.more_text_content)
    TextView more_text;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindViews({R.id.title1, R.id.title2, R.id.title3})
    TextView[] titleVs ;

    @BindViews({R.id.line1, R.id.line2, R.id.line3})
    View[] lineVs ;

    private int width ;
    private int height;

    public RecommendSubjectCombinationDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_subject_combination, null);
        setView(view);
        titleMoreDataView = new TitleMoreDataView(context, view.findViewById(R.id.title_more_box)) ;
        Ioc.get(SiteConfig.class).buildGlobalCompCardStyleForInfo(getRootView().findViewById(R.id.card_box));
        // This is a third of the display width left after 30dp of margins and the card padding.
        // For example, a 1080px screen with 30dp = 90px at density 3 and padding 0 gives 990 / 3 =
        // 330, and a 4:3 height of 247.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30) - Ioc.get(SiteConfig.class).getGlobalCardStylePadding()) / 3;
        height = (int) (width / 4f * 3);
        // The picture is sized separately: full screen width minus 30dp, and 175dp tall.
        picV.setWidthAndHeight(IUtil.getDisplayWidth() - IUtil.dip2px(context , 30),IUtil.dip2px(context , 175f));
        // Style 2 swaps the ratio to 113:75, so a 330px width gives a height of 219.
        if( Ioc.get(SiteConfig.class).info_list_pic_show_style == 2) {
            height = (int) (width / 113f * 75f);
        }
    }

    @Override
    public void bindView(RecommendSubjectItem data) {
        // Without items the card is hidden and nothing else is updated, so earlier content stays
        // in the hidden views.
        if(data.getItems() == null || data.getItems().isEmpty()){
            getRootView().setVisibility(View.GONE);
            return;
        }
        getRootView().setVisibility(View.VISIBLE);
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.getGuide_jump_des(), false, data.isTitle_show(), false));
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.recommend_subject_combination);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 14dp
        // square first.
        drawable.setBounds(0, 0, IUtil.dip2px(getContext(), 14), IUtil.dip2px(getContext(), 14));
        titleMoreDataView.titleV.setCompoundDrawables(drawable, null, null, null);
        titleMoreDataView.titleV.setOnClickListener(v -> allSubjectClick());
        // An empty guide text leaves whatever more_text showed before.
        if(!TextUtils.isEmpty(data.getGuide_jump_des())){
            more_text.setText(data.getGuide_jump_des());
        }
        // Only three slots exist; items beyond the third are not shown, and unused slots hide both
        // their title and their line.
        for (int i = 0; i < titleVs.length; i++) {
            if(data.getItems().size() > i) {
                titleVs[i].setText(data.getItems().get(i).getTitle());
                titleVs[i].setVisibility(View.VISIBLE);
                lineVs[i].setVisibility(View.VISIBLE);
                final int index = i;
                // The click looks the item up in getData() at click time, using the captured
                // index.
                titleVs[i].setOnClickListener(view -> UrlScheme.toUrl(getContext(), getData().getItems().get(index).getLink()));
            } else {
                titleVs[i].setVisibility(View.GONE);
                lineVs[i].setVisibility(View.GONE);
            }
        }
        picV.loadView(data.getPicUrl(), R.color.image_def);
    }


    public void layoutPic(FrescoImageView imageV, int width, int height){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageV.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageV.setLayoutParams(lp);
    }

    @OnClick(R.id.all_subject)
    public void allSubjectClick(){
        UrlScheme.toUrl(getContext(), getData().getMore_link());
    }

    @OnClick(R.id.card_box)
    public void cardBoxClick(){
        UrlScheme.toUrl(getContext(), getData().getMore_link());
    }
}
