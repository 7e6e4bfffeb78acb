/*
 * Binds the two buttons of the lease-success screen to the activity's fields and clears them once
 * in unbind(), which throws if it is called again.
 */
package com.valdevex.www.Lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class LeaseSuccessActivity_ViewBinding implements Unbinder {
  private LeaseSuccessActivity target;

  @UiThread
  public LeaseSuccessActivity_ViewBinding(LeaseSuccessActivity target) {
    // The decor view is used as the root, so the activity's content view must be set first or both
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseSuccessActivity_ViewBinding(LeaseSuccessActivity target, View source) {
    this.target = target;

    target.to_main_btn = Utils.findRequiredViewAsType(source, R.id.to_main_btn, "field 'to_main_btn'", Button.class);
    target.check_order_btn = Utils.findRequiredViewAsType(source, R.id.check_order_btn, "field 'check_order_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseSuccessActivity target = this.target;
    // This fails on a second call, because the line after it leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.to_main_btn = null;
    target.check_order_btn = null;
  }
}
