/*
 * Binds four ImageViews and the commit Button of an OilUploadCarInfoActivity into its fields.
 * unbind nulls all five, and it works once per binding.
 */
package com.valdevex.www.Share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class OilUploadCarInfoActivity_ViewBinding implements Unbinder {
  private OilUploadCarInfoActivity target;

  @UiThread
  public OilUploadCarInfoActivity_ViewBinding(OilUploadCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilUploadCarInfoActivity_ViewBinding(OilUploadCarInfoActivity target, View source) {
    this.target = target;

    // Lookups run in the order written, and the first missing or mistyped view throws, so the
    // fields after it stay unset.
    target.right_image_iv = Utils.findRequiredViewAsType(source, R.id.right_image_iv, "field 'right_image_iv'", ImageView.class);
    target.left_image_iv = Utils.findRequiredViewAsType(source, R.id.left_image_iv, "field 'left_image_iv'", ImageView.class);
    target.driverseat_image_iv = Utils.findRequiredViewAsType(source, R.id.driverseat_image_iv, "field 'driverseat_image_iv'", ImageView.class);
    target.behind_image_iv = Utils.findRequiredViewAsType(source, R.id.behind_image_iv, "field 'behind_image_iv'", ImageView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilUploadCarInfoActivity target = this.target;
    // A binding whose unbind already ran has a null target, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_image_iv = null;
    target.left_image_iv = null;
    target.driverseat_image_iv = null;
    target.behind_image_iv = null;
    target.commit_btn = null;
  }
}
