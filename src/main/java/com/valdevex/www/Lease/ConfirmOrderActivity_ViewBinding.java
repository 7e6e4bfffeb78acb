/*
 * Binds eight views of ConfirmOrderActivity into the activity's fields: a pay button, three
 * RelativeLayouts, three ImageViews and a total-cost TextView. unbind clears them again. Both
 * constructors share one lookup path, and the one-argument form roots it at the window decor view.
 * After unbind sets target to null, a second call throws.
 */
package com.valdevex.www.Lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    target.pay_btn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'pay_btn'", Button.class);
    target.ali_re = Utils.findRequiredViewAsType(source, R.id.ali_re, "field 'ali_re'", RelativeLayout.class);
    target.wx_re = Utils.findRequiredViewAsType(source, R.id.wx_re, "field 'wx_re'", RelativeLayout.class);
    // The field banlance_re is spelled differently from its id balance_re, and the id alone
    // decides which view is found.
    target.banlance_re = Utils.findRequiredViewAsType(source, R.id.balance_re, "field 'banlance_re'", RelativeLayout.class);
    target.ali_check_iv = Utils.findRequiredViewAsType(source, R.id.ali_check_iv, "field 'ali_check_iv'", ImageView.class);
    target.wx_check_iv = Utils.findRequiredViewAsType(source, R.id.wx_check_iv, "field 'wx_check_iv'", ImageView.class);
    target.balance_check_iv = Utils.findRequiredViewAsType(source, R.id.balance_check_iv, "field 'balance_check_iv'", ImageView.class);
    // Like every lookup here, this throws if the layout has no total_cost_tv or that view is not a
    // TextView.
    target.total_cost_tv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'total_cost_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // This guard makes unbind single-use, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_btn = null;
    target.ali_re = null;
    target.wx_re = null;
    target.banlance_re = null;
    target.ali_check_iv = null;
    target.wx_check_iv = null;
    target.balance_check_iv = null;
    target.total_cost_tv = null;
  }
}
