package net.duohuo.magappx;

import android.view.View;

import com.eyuyao.forum.R;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

/** The site's look: picture style 1 is 4:3, 2 is 113:75; cards are rounded with side padding. */
public class SiteConfig {
    public int info_list_pic_show_style = 1;

    /** Left and right padding of a card together. */
    public int getGlobalCardStylePadding() {
        return IUtil.dip2px(Ioc.getApplicationContext(), 20);
    }

    public void buildGlobalCompCardStyleForInfo(View cardV) {
        int padding = getGlobalCardStylePadding() / 2;
        cardV.setBackgroundResource(R.drawable.bg_global_card_round);
        cardV.setPadding(padding, 0, padding, padding);
    }
}
