/*
 * Attaches RecommendSubjectCombinationDataView to its layout. It assigns the all_subject,
 * more_text, picture, title and line views to the target's fields, and routes clicks on
 * all_subject and card_box to allSubjectClick and cardBoxClick. Every lookup is required, so a
 * missing id or a wrong type fails when the binding is built. unbind may run only once; it clears
 * the fields and detaches both click listeners.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eyuyao.forum.R;

import net.duohuo.core.fresco.FrescoImageView;

public class RecommendSubjectCombinationDataView_ViewBinding implements Unbinder {
  private RecommendSubjectCombinationDataView target;

  private View allSubjectView;

  private View cardBoxView;

  public RecommendSubjectCombinationDataView_ViewBinding(
      final RecommendSubjectCombinationDataView target, View source) {
    this.target = target;

    View view;
    // all_subject serves both as a field and as a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.all_subject, "field 'llAllSubjectV' and method 'allSubjectClick'");
    target.llAllSubjectV = Utils.castView(view, R.id.all_subject, "field 'llAllSubjectV'", LinearLayout.class);
    allSubjectView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSubjectClick();
      }
    });
    target.more_text = Utils.findRequiredViewAsType(source, R.id.more_text_content, "field 'more_text'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    // card_box is only a click source, so its view is kept just to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.card_box, "method 'cardBoxClick'");
    cardBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardBoxClick();
      }
    });
    // arrayFilteringNull removes null entries, but each required lookup throws instead of
    // returning null, so all three titles land in order.
    target.titleVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titleVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title2, "field 'titleVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title3, "field 'titleVs'", TextView.class));
    target.lineVs = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.line1, "field 'lineVs'"), 
        Utils.findRequiredView(source, R.id.line2, "field 'lineVs'"), 
        Utils.findRequiredView(source, R.id.line3, "field 'lineVs'"));
  }

  @Override
  public void unbind() {
    RecommendSubjectCombinationDataView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAllSubjectV = null;
    target.more_text = null;
    target.picV = null;
    target.titleVs = null;
    target.lineVs = null;

    // Removing the listeners stops later clicks from calling into the released target.
    allSubjectView.setOnClickListener(null);
    allSubjectView = null;
    cardBoxView.setOnClickListener(null);
    cardBoxView = null;
  }
}
