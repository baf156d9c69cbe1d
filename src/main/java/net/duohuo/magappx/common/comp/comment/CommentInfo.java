/*
 * Plain holder filled through setters by the screen that owns a comment list. Its fields are
 * package-private, so apart from getCommentCount only code in this package can read them.
 */
package net.duohuo.magappx.common.comp.comment;

import java.util.HashMap;
import java.util.Map;

/** What a comment list needs to post comments and applauds: urls, keys and counts. */
public class CommentInfo {
    /**
     * This class requires no url: every url starts as null and every count as 0.
     */
    String commentUrl;
    /**
     * Extra params for posting a comment; adding a key again replaces its value.
     */
    final Map<String, String> commentExtras = new HashMap<>();
    String applaudAddUrl;
    String applaudCancelUrl;
    boolean applaud;
    String applaudKey;
    String applaudValue;
    String shareUrl;
    /**
     * The counts change only through their setters; nothing here adjusts them when an applaud or a
     * comment is posted.
     */
    int applaudCount;
    int commentCount;
    String commentApplaudAddUrl;
    String commentApplaudCancelUrl;

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void addCommentExtra(String key, String value) {
        commentExtras.put(key, value);
    }

    public void setApplaudAddUrl(String applaudAddUrl) {
        this.applaudAddUrl = applaudAddUrl;
    }

    public void setApplaudCancelUrl(String applaudCancelUrl) {
        this.applaudCancelUrl = applaudCancelUrl;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public void setApplaudKey(String applaudKey) {
        this.applaudKey = applaudKey;
    }

    public void setApplaudValue(String applaudValue) {
        this.applaudValue = applaudValue;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentApplaudAddUrl(String commentApplaudAddUrl) {
        this.commentApplaudAddUrl = commentApplaudAddUrl;
    }

    public void setCommentApplaudCancelUrl(String commentApplaudCancelUrl) {
        this.commentApplaudCancelUrl = commentApplaudCancelUrl;
    }
}
