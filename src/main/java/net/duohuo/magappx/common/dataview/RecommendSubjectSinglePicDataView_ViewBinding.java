/*
 * Fields are set once in the constructor. unbind can run only once; it nulls the title and picture
 * and detaches the card_box listener, so clicks no longer reach the target.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * Fills the title and picture fields of RecommendSubjectSinglePicDataView and wires card_box's
 * click.
 */
public class RecommendSubjectSinglePicDataView_ViewBinding implements Unbinder {
  private RecommendSubjectSinglePicDataView target;

  /**
   * Kept only so unbind can remove the click listener from card_box.
   */
  private View cardBoxView;

  public RecommendSubjectSinglePicDataView_ViewBinding(
      final RecommendSubjectSinglePicDataView target, View source) {
    this.target = target;

    View view;
    // The title and picture lookups are required and throw if the id is missing or has another
    // type.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.card_box, "method 'allSubjectClick'");
    cardBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSubjectClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendSubjectSinglePicDataView target = this.target;
    // A second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleV = null;
    target.picV = null;

    cardBoxView.setOnClickListener(null);
    cardBoxView = null;
  }
}
