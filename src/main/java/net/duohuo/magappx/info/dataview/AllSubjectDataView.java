/*
 * Renders one subject row. bindView draws the item's name behind a scaled tag image and loads the
 * picture named in the item's JSON. A tap on the row opens the item's "link" through UrlScheme,
 * using the data most recently bound.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.eyuyao.forum.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.span.CenteredImageSpan;

public class AllSubjectDataView extends DataView<JSONObject> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title)
    TextView nameV;

    public AllSubjectDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.view_allsubject_list_item, null));
    }

    @Override
    public void bindView(JSONObject data) {
        Drawable drawable = ContextCompat.getDrawable(Ioc.getApplicationContext(), R.drawable.special_tag);
        Bitmap bitmap = ImageUtil.drawableToBitmap(drawable);
        // The tag bitmap is scaled to 32 by 20 dp, converted to pixels for the screen density; on
        // a screen with a density of 2 that gives 64 by 40 px.
        int w = IUtil.dip2px(Ioc.getApplicationContext(), 32);//设置宽
        int h = IUtil.dip2px(Ioc.getApplicationContext(), 20);//设置高
        bitmap = ImageUtil.zoomBitmap(bitmap, w, h);
        CenteredImageSpan span = new CenteredImageSpan(Ioc.getApplicationContext(), bitmap);
        SpannableString spannableString = new SpannableString("专题 " + SafeJsonUtil.getString(data, "name"));
        // The span covers characters 0 to 2, which is the two-character label before the space.
        // The visible text is therefore the tag image, a space, then the name.
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameV.setText(spannableString);
        picV.loadView(SafeJsonUtil.getString(data, "pic_url"), R.color.image_def);
    }

    @OnClick(R.id.layout)
    public void onClick() {
        // Reads the link from getData(), the item bound last, so a recycled row opens the link of
        // the item it currently shows.
        UrlScheme.toUrl(getContext(), SafeJsonUtil.getString(getData(), "link"));
    }
}
