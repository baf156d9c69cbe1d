/*
 * Binds ForumBasicInfomationDataView's fields to views in its inflated layout. It routes three
 * click targets, add, active_user and show_box, to the view's handlers through debouncing
 * listeners. Every lookup is required, so a layout missing any of these ids fails in the
 * constructor. The white field is filled from the color resource using the source view's context.
 * unbind clears every view field, detaches the three listeners and nulls the target, so a second
 * call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

import net.duohuo.core.fresco.FrescoImageView;

public class ForumBasicInfomationDataView_ViewBinding implements Unbinder {
  private ForumBasicInfomationDataView target;

  /**
   * Click sources are kept here so unbind can remove their listeners without going through the
   * target.
   */
  private View addView;

  private View activeUserView;

  /**
   * show_box has no field in the target, so this is the only reference used to detach its
   * listener.
   */
  private View showBoxView;

  public ForumBasicInfomationDataView_ViewBinding(final ForumBasicInfomationDataView target,
      View source) {
    this.target = target;

    View view;
    target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
    target.infolayoutV = Utils.findRequiredView(source, R.id.infolayout, "field 'infolayoutV'");
    target.desV = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'addV' and method 'onClick'");
    // castView checks that the found view is a TextView before it is stored in addV.
    target.addV = Utils.castView(view, R.id.add, "field 'addV'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to onClick(View).
        target.onClick(p0);
      }
    });
    target.hostHeadV = Utils.findRequiredViewAsType(source, R.id.host_head, "field 'hostHeadV'", FrescoImageView.class);
    target.hostNameV = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostNameV'", TextView.class);
    target.activeRankTextV = Utils.findRequiredViewAsType(source, R.id.active_rank_text, "field 'activeRankTextV'", TextView.class);
    target.fansLayoutV = Utils.findRequiredViewAsType(source, R.id.fans_layout, "field 'fansLayoutV'", ViewGroup.class);
    target.arrowV = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.active_user, "field 'active_user' and method 'activeUserClick'");
    target.active_user = view;
    activeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeUserClick();
      }
    });
    target.hostLayoutV = Utils.findRequiredView(source, R.id.host_layout, "field 'hostLayoutV'");
    // show_box is looked up only to attach itemClick, and no target field receives it.
    view = Utils.findRequiredView(source, R.id.show_box, "method 'itemClick'");
    showBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    // The color is resolved once here and stored as a plain int in the target.
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  public void unbind() {
    ForumBasicInfomationDataView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // white is a primitive and is left as is; only view references are released.
    target.infoV = null;
    target.infolayoutV = null;
    target.desV = null;
    target.addV = null;
    target.hostHeadV = null;
    target.hostNameV = null;
    target.activeRankTextV = null;
    target.fansLayoutV = null;
    target.arrowV = null;
    target.active_user = null;
    target.hostLayoutV = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the detached target.
    addView.setOnClickListener(null);
    addView = null;
    activeUserView.setOnClickListener(null);
    activeUserView = null;
    showBoxView.setOnClickListener(null);
    showBoxView = null;
  }
}
