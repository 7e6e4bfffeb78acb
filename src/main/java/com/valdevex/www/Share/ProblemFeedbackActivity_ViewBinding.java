/*
 * Binds the views of a ProblemFeedbackActivity into its fields: six check_* LinearLayouts, six
 * box_* ImageViews, two EditTexts, an upload ImageView and a commit Button. The constructor fills
 * all sixteen fields from one view tree. unbind nulls the same sixteen, so the activity keeps no
 * references to its views.
 */
package com.valdevex.www.Share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
  private ProblemFeedbackActivity target;

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
    // With no root given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class. An
    // exception partway through leaves the remaining fields unassigned.
    target.check_one_lin = Utils.findRequiredViewAsType(source, R.id.check_one_lin, "field 'check_one_lin'", LinearLayout.class);
    target.check_two_lin = Utils.findRequiredViewAsType(source, R.id.check_two_lin, "field 'check_two_lin'", LinearLayout.class);
    target.check_three_lin = Utils.findRequiredViewAsType(source, R.id.check_three_lin, "field 'check_three_lin'", LinearLayout.class);
    target.check_four_lin = Utils.findRequiredViewAsType(source, R.id.check_four_lin, "field 'check_four_lin'", LinearLayout.class);
    target.check_five_lin = Utils.findRequiredViewAsType(source, R.id.check_five_lin, "field 'check_five_lin'", LinearLayout.class);
    target.check_six_lin = Utils.findRequiredViewAsType(source, R.id.check_six_lin, "field 'check_six_lin'", LinearLayout.class);
    // These two fields are bound as EditText, so the layout must declare an EditText or a subclass
    // for these ids.
    target.car_number_edit = Utils.findRequiredViewAsType(source, R.id.car_number_edit, "field 'car_number_edit'", EditText.class);
    target.detail_edit = Utils.findRequiredViewAsType(source, R.id.detail_edit, "field 'detail_edit'", EditText.class);
    target.upload_pic_iv = Utils.findRequiredViewAsType(source, R.id.upload_pic_iv, "field 'upload_pic_iv'", ImageView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    // box_one to box_six are ImageViews, bound separately from the check_* rows above.
    target.box_one = Utils.findRequiredViewAsType(source, R.id.box_one, "field 'box_one'", ImageView.class);
    target.box_two = Utils.findRequiredViewAsType(source, R.id.box_two, "field 'box_two'", ImageView.class);
    target.box_three = Utils.findRequiredViewAsType(source, R.id.box_three, "field 'box_three'", ImageView.class);
    target.box_four = Utils.findRequiredViewAsType(source, R.id.box_four, "field 'box_four'", ImageView.class);
    target.box_five = Utils.findRequiredViewAsType(source, R.id.box_five, "field 'box_five'", ImageView.class);
    target.box_six = Utils.findRequiredViewAsType(source, R.id.box_six, "field 'box_six'", ImageView.class);
  }

  /**
   * Overrides must call super so that all sixteen fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProblemFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_one_lin = null;
    target.check_two_lin = null;
    target.check_three_lin = null;
    target.check_four_lin = null;
    target.check_five_lin = null;
    target.check_six_lin = null;
    target.car_number_edit = null;
    target.detail_edit = null;
    target.upload_pic_iv = null;
    target.commit_btn = null;
    target.box_one = null;
    target.box_two = null;
    target.box_three = null;
    target.box_four = null;
    target.box_five = null;
    target.box_six = null;
  }
}
