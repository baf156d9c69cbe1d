/*
 * fastjson bean shared by the "recommend_subject_combination" and "recommend_subject_single_pic"
 * row types: a card title with a more link, a picture url and titled links.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.List;

/** A card recommending subjects: a picture and linked titles. */
public class RecommendSubjectItem {
    public String title;
    public String more_link;
    public String guide_jump_des;
    public boolean title_show;
    public String picUrl;
    /**
     * Unlike the lists in ClassifyContentBean, this one has no initial value, so it is null until
     * set.
     */
    public List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public String getMore_link() {
        return more_link;
    }

    public String getGuide_jump_des() {
        return guide_jump_des;
    }

    public boolean isTitle_show() {
        return title_show;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        public String title;
        public String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
