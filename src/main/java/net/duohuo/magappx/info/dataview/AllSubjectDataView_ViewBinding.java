/*
 * Wires AllSubjectDataView to its layout. The constructor finds the picture, title and row views
 * and puts a click listener on the row that calls onClick. unbind clears these references and the
 * listener, and a second call throws.
 */
package net.duohuo.magappx.info.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

import net.duohuo.core.fresco.FrescoImageView;

public class AllSubjectDataView_ViewBinding implements Unbinder {
  private AllSubjectDataView target;

  private View layoutView;

  public AllSubjectDataView_ViewBinding(final AllSubjectDataView target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.title, "field 'nameV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
    layoutView = view;
    // The debouncing listener ignores taps that arrive in quick succession after a handled click,
    // so rapid taps do not repeat the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AllSubjectDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.nameV = null;

    // Removing the listener stops the row view from keeping a reference to the data view after
    // unbinding.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
