/*
 * Finds the lottery screen's three views in a root view and stores them in the activity's fields,
 * then clears them on unbind; the one-argument constructor uses the window decor view as that
 * root.
 */
package com.valdevex.www.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class LotteryActivity_ViewBinding implements Unbinder {
  private LotteryActivity target;

  @UiThread
  public LotteryActivity_ViewBinding(LotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing ID or a view of another type throws when the binding
    // is created.
    target.dial_iv = Utils.findRequiredViewAsType(source, R.id.dial_iv, "field 'dial_iv'", ImageView.class);
    target.begin_btn = Utils.findRequiredViewAsType(source, R.id.begin_btn, "field 'begin_btn'", Button.class);
    target.rules_lin = Utils.findRequiredViewAsType(source, R.id.rules_lin, "field 'rules_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dial_iv = null;
    target.begin_btn = null;
    target.rules_lin = null;
  }
}
