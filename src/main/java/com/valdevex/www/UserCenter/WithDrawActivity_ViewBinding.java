/*
 * Looks up WithDrawActivity's amount text and button under the window's decor view or a given root
 * and writes them into the activity's fields. It keeps the activity until unbind sets those fields
 * back to null.
 */
package com.valdevex.www.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

/**
 * Binds WithDrawActivity's amount and button by id. unbind() clears them and may run only once.
 */
public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.withdraw_btn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'withdraw_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_tv = null;
    target.withdraw_btn = null;
  }
}
