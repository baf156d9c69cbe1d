/*
 * Looks up the navi and container LinearLayouts in the source view and writes them into the
 * target's fields, failing at construction if either is absent or of another type; unbind nulls
 * both fields.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

public class ClassifyContentSimpleDataView_ViewBinding implements Unbinder {
  private ClassifyContentSimpleDataView target;

  public ClassifyContentSimpleDataView_ViewBinding(ClassifyContentSimpleDataView target,
      View source) {
    this.target = target;

    target.naviLayout = Utils.findRequiredViewAsType(source, R.id.navi, "field 'naviLayout'", LinearLayout.class);
    target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyContentSimpleDataView target = this.target;
    // A second unbind throws, since the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviLayout = null;
    target.containerV = null;
  }
}
