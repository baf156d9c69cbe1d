/*
 * Bean for a circle row, filled by fastjson from the row's data for the "circle" type; hasNewMsg
 * can also be set afterwards through its setter.
 */
package net.duohuo.magappx.circle.circle.model;

/** A circle in a list. */
public class CircleItem {
    public String name;
    public String iconSmall;
    public String simpledes;
    public String link;
    public boolean hasNewMsg;

    public String getName() {
        return name;
    }

    public String getIconSmall() {
        return iconSmall;
    }

    public String getSimpledes() {
        return simpledes;
    }

    public String getLink() {
        return link;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }
}
