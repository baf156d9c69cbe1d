/*
 * fastjson bean for a card: a title with a more link, tabs in items, and each tab's links in its
 * list. Its fields are public and can also be read through getters.
 */
package net.duohuo.magappx.common.dataview.model;

import java.util.ArrayList;
import java.util.List;

/** A card of tabs (items), each with its links (list). */
public class ClassifyContentBean {
    public String title;
    public String moreLink;
    public String guide_jump_des;
    public boolean moreShow;
    public boolean titleShow;
    /**
     * Starts as an empty list rather than null, as does each tab's list.
     */
    public List<ItemsBean> items = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public String getGuide_jump_des() {
        return guide_jump_des;
    }

    public boolean isMoreShow() {
        return moreShow;
    }

    public boolean isTitleShow() {
        return titleShow;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One tab: its name and the links shown under it.
     */
    public static class ItemsBean {
        public String name;
        public List<ListBean> list = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String title;
            public String sortName;
            public String link;

            public String getTitle() {
                return title;
            }

            public String getSortName() {
                return sortName;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
