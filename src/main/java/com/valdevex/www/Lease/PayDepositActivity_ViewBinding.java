/*
 * Binds the deposit-payment screen's price and car labels, car image, two payment-option rows with
 * their check images, and pay button to the activity. Construction assigns all eight fields, and
 * unbind() nulls them once.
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

public class PayDepositActivity_ViewBinding implements Unbinder {
  private PayDepositActivity target;

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDepositActivity_ViewBinding(PayDepositActivity target, View source) {
    this.target = target;

    target.deposit_price_tv = Utils.findRequiredViewAsType(source, R.id.deposit_price_tv, "field 'deposit_price_tv'", TextView.class);
    // The two option rows are RelativeLayout fields and their check marks are separate ImageView
    // fields. Each row and its check is looked up on its own, and each lookup throws if its id is
    // missing.
    target.ali_re = Utils.findRequiredViewAsType(source, R.id.ali_re, "field 'ali_re'", RelativeLayout.class);
    target.wx_re = Utils.findRequiredViewAsType(source, R.id.wx_re, "field 'wx_re'", RelativeLayout.class);
    target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
    target.ali_check_iv = Utils.findRequiredViewAsType(source, R.id.ali_check_iv, "field 'ali_check_iv'", ImageView.class);
    target.wx_check_iv = Utils.findRequiredViewAsType(source, R.id.wx_check_iv, "field 'wx_check_iv'", ImageView.class);
    target.pay_btn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'pay_btn'", Button.class);
    target.car_iv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'car_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDepositActivity target = this.target;
    // A second unbind throws, because this.target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deposit_price_tv = null;
    target.ali_re = null;
    target.wx_re = null;
    target.car_name_tv = null;
    target.ali_check_iv = null;
    target.wx_check_iv = null;
    target.pay_btn = null;
    target.car_iv = null;
  }
}
