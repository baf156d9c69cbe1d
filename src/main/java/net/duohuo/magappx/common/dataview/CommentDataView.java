/*
 * Draws a comment row from the item_comment layout, looking up its two text views once in the
 * constructor. DataPageAdapter builds one for the "comment" type and rebinds it on reuse.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.eyuyao.forum.R;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.common.dataview.model.Comment;

/** A comment row: author and text. */
public class CommentDataView extends DataView<Comment> {
    TextView nameV;
    TextView contentV;

    public CommentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_comment, null));
        nameV = getRootView().findViewById(R.id.name);
        contentV = getRootView().findViewById(R.id.content);
    }

    @Override
    public void bindView(Comment data) {
        // A null name or content shows as empty text.
        nameV.setText(data.name);
        contentV.setText(data.content);
    }
}
