/*
 * Immutable value for a card's title row: the title, the more link and its description, and flags
 * for whether the more part, the title and the line show.
 */
package net.duohuo.magappx.common.dataview.model;

/** What a card's title row shows. */
public class TitleMoreItem {
    public final String title;
    public final String moreLink;
    public final String moreDes;
    public final boolean moreShow;
    public final boolean titleShow;
    public final boolean lineShow;

    public TitleMoreItem(String title, String moreLink, String moreDes, boolean moreShow, boolean titleShow, boolean lineShow) {
        this.title = title;
        this.moreLink = moreLink;
        this.moreDes = moreDes;
        this.moreShow = moreShow;
        this.titleShow = titleShow;
        this.lineShow = lineShow;
    }
}
