/*
 * Wires CircleSortDataView to its inflated layout. The constructor finds each child by id, stores
 * it in the view's fields and routes row clicks to onClick through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the listener. It may run only once, because a
 * second call finds target already null and throws.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

import net.duohuo.core.fresco.FrescoImageView;

public class CircleSortDataView_ViewBinding implements Unbinder {
  private CircleSortDataView target;

  /**
   * Holds the clickable row separately so unbind can still detach its listener after target's
   * fields are cleared.
   */
  private View itemView;

  public CircleSortDataView_ViewBinding(CircleSortDataView target, View source) {
    this.target = target;

    View view;
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    // The lookup is required, so a layout without item_view fails here with the quoted field and
    // method names in the error.
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = view;
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CircleSortDataView target = this.target;
    // A repeated unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.itemV = null;

    itemView.setOnClickListener(null);
    itemView = null;
  }
}
