/*
 * Sets LiveCommentFragment's listview field to the MagListView with id listview found in the
 * source view, and unbind sets it back to null.
 */
package net.duohuo.magappx.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

import net.duohuo.magappx.common.view.MagListView;

public class LiveCommentFragment_ViewBinding implements Unbinder {
  private LiveCommentFragment target;

  public LiveCommentFragment_ViewBinding(LiveCommentFragment target, View source) {
    this.target = target;

    // A missing or differently typed view throws here, with the field name in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
  }

  @Override
  public void unbind() {
    LiveCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.listview = null;
  }
}
