/*
 * Shows a recommended subject as one card, with an icon-prefixed title and a picture; tapping
 * card_box opens the data's more link. The constructor applies the site card style and sizing, and
 * bindView fills in the title and picture.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.eyuyao.forum.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.RecommendSubjectItem;

public class RecommendSubjectSinglePicDataView extends DataView<RecommendSubjectItem> {

    @BindView(R.id.title)
    TextView titleV;

    @BindView(R.id.pic)
    FrescoImageView picV;

    private int width, height;

    public RecommendSubjectSinglePicDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_recommend_subject_single_pic, null));
        Ioc.get(SiteConfig.class).buildGlobalCompCardStyleForInfo(getRootView().findViewById(R.id.card_box));
        // Same sizing as the combination card: a third of the width left after 30dp of margins and
        // card padding, at 4:3, or 113:75 for picture style 2.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30) - Ioc.get(SiteConfig.class).getGlobalCardStylePadding()) / 3;
        height = (int) (width / 4f * 3);
        picV.setWidthAndHeight(IUtil.getDisplayWidth() - IUtil.dip2px(context , 30),IUtil.dip2px(context , 175f));
        if( Ioc.get(SiteConfig.class).info_list_pic_show_style == 2) {
            height = (int) (width / 113f * 75f);
        }
    }

    @Override
    public void bindView(RecommendSubjectItem data) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.recommend_subject_combination);
        // Bounds must be set for setCompoundDrawables to draw the icon; here they form a 14dp
        // square.
        drawable.setBounds(0, 0, IUtil.dip2px(getContext(), 14), IUtil.dip2px(getContext(), 14));
        titleV.setCompoundDrawables(drawable, null, null, null);
        // The leading space separates the text from the icon.
        titleV.setText(" "+data.getTitle());
        picV.loadView(data.getPicUrl(), R.color.image_def);
    }


    /**
     * Requires the picture's layout params to be LinearLayout.LayoutParams; any other type makes
     * the cast throw.
     */
    public void layoutPic(FrescoImageView imageV, int width, int height){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageV.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageV.setLayoutParams(lp);
    }

    @OnClick(R.id.card_box)
    public void allSubjectClick(){
        // Reads more_link from the current data at click time.
        UrlScheme.toUrl(getContext(), getData().getMore_link());
    }
}
