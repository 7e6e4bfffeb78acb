/*
 * Looks up thirteen views by ID in a root view and stores each one, cast to its expected type, in
 * the matching field of the rental detail activity; unbind later sets those fields back to null.
 * The one-argument constructor uses the activity's window decor view as the root, so it only finds
 * the views once the content view is set. Each lookup is required, so a missing ID or a view of
 * the wrong type throws when the binding is created instead of leaving a null field.
 */
package com.valdevex.www.Share.OilShortShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.CustomerView.DynamicHeightViewPager;
import com.valdevex.www.R;

public class OilShareDetail_ShortRent_Activity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private OilShareDetail_ShortRent_Activity target;

  @UiThread
  public OilShareDetail_ShortRent_Activity_ViewBinding(OilShareDetail_ShortRent_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilShareDetail_ShortRent_Activity_ViewBinding(OilShareDetail_ShortRent_Activity target,
      View source) {
    this.target = target;

    target.car_vp = Utils.findRequiredViewAsType(source, R.id.car_vp, "field 'car_vp'", ViewPager.class);
    target.lease_lo_tv = Utils.findRequiredViewAsType(source, R.id.lease_lo_tv, "field 'lease_lo_tv'", TextView.class);
    target.g_lo_tv = Utils.findRequiredViewAsType(source, R.id.g_lo_tv, "field 'g_lo_tv'", TextView.class);
    target.license_num_tv = Utils.findRequiredViewAsType(source, R.id.license_num_tv, "field 'license_num_tv'", TextView.class);
    target.deduction_tv = Utils.findRequiredViewAsType(source, R.id.deduction_tv, "field 'deduction_tv'", TextView.class);
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.deduction_re = Utils.findRequiredViewAsType(source, R.id.deduction_re, "field 'deduction_re'", RelativeLayout.class);
    target.appoint_btn = Utils.findRequiredViewAsType(source, R.id.appoint_btn, "field 'appoint_btn'", Button.class);
    // rule_vp is looked up as DynamicHeightViewPager rather than the plain ViewPager used for
    // car_vp, so the layout must declare that class for this ID or the lookup fails.
    target.rule_vp = Utils.findRequiredViewAsType(source, R.id.rule_vp, "field 'rule_vp'", DynamicHeightViewPager.class);
    target.endurance_tv = Utils.findRequiredViewAsType(source, R.id.endurance_tv, "field 'endurance_tv'", TextView.class);
    target.battery_iv = Utils.findRequiredViewAsType(source, R.id.battery_iv, "field 'battery_iv'", ImageView.class);
    target.indicator_lin = Utils.findRequiredViewAsType(source, R.id.indicator_lin, "field 'indicator_lin'", LinearLayout.class);
    target.oil_tv = Utils.findRequiredViewAsType(source, R.id.oil_tv, "field 'oil_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilShareDetail_ShortRent_Activity target = this.target;
    // A second unbind call throws instead of quietly doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    target.car_vp = null;
    target.lease_lo_tv = null;
    target.g_lo_tv = null;
    target.license_num_tv = null;
    target.deduction_tv = null;
    target.check_iv = null;
    target.deduction_re = null;
    target.appoint_btn = null;
    target.rule_vp = null;
    target.endurance_tv = null;
    target.battery_iv = null;
    target.indicator_lin = null;
    target.oil_tv = null;
  }
}
