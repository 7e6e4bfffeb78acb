/*
 * Finds each of RechargeActivity's seven views by id and expected type, under the window's decor
 * view or a given root, and writes it to the matching field. unbind() sets all seven fields back
 * to null and forgets the target.
 */
package com.valdevex.www.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

/**
 * Binds RechargeActivity's hint, amount, pay rows and button by id. unbind() clears them and may
 * run only once.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view covers the whole window, so every id from the layout set by setContentView is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when its id is missing from the layout or the view has another
    // type, and the message names the field.
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.money_edit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'money_edit'", EditText.class);
    target.ali_re = Utils.findRequiredViewAsType(source, R.id.ali_re, "field 'ali_re'", RelativeLayout.class);
    target.wx_re = Utils.findRequiredViewAsType(source, R.id.wx_re, "field 'wx_re'", RelativeLayout.class);
    target.ali_check_iv = Utils.findRequiredViewAsType(source, R.id.ali_check_iv, "field 'ali_check_iv'", ImageView.class);
    target.wx_check_iv = Utils.findRequiredViewAsType(source, R.id.wx_check_iv, "field 'wx_check_iv'", ImageView.class);
    target.recharge_btn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'recharge_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // The first call set target to null, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg_tv = null;
    target.money_edit = null;
    target.ali_re = null;
    target.wx_re = null;
    target.ali_check_iv = null;
    target.wx_check_iv = null;
    target.recharge_btn = null;
  }
}
