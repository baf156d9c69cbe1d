/*
 * Binds AllSubjectListFragment's listView to the MagListView with id listview under the source
 * view, and unbind clears that field.
 */
package net.duohuo.magappx.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

import net.duohuo.magappx.common.view.MagListView;

public class AllSubjectListFragment_ViewBinding implements Unbinder {
  private AllSubjectListFragment target;

  public AllSubjectListFragment_ViewBinding(AllSubjectListFragment target, View source) {
    this.target = target;

    // Throws if source has no view with that id, or if that view is not a MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    AllSubjectListFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
