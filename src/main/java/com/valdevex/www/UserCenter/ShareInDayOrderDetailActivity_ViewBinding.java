/*
 * Binds the views of ShareInDayOrderDetailActivity to its fields and clears them again, using
 * ButterKnife's Utils. The two-argument constructor looks up each id under a source view and
 * assigns it with the stated type. The one-argument constructor uses the activity window's decor
 * view as that source. unbind may be called only once; after it, every bound field of the target
 * is null.
 */
package com.valdevex.www.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class ShareInDayOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the bindings as cleared and makes any further
   * unbind call fail.
   */
  private ShareInDayOrderDetailActivity target;

  @UiThread
  public ShareInDayOrderDetailActivity_ViewBinding(ShareInDayOrderDetailActivity target) {
    // Uses the decor view as the source, so each id is searched for across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInDayOrderDetailActivity_ViewBinding(ShareInDayOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has this id or the view is of another type; the
    // quoted field name is used in that failure's message.
    target.car_iv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'car_iv'", ImageView.class);
    target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
    target.car_info_tv = Utils.findRequiredViewAsType(source, R.id.car_info_tv, "field 'car_info_tv'", TextView.class);
    target.lease_lo_tv = Utils.findRequiredViewAsType(source, R.id.lease_lo_tv, "field 'lease_lo_tv'", TextView.class);
    target.g_lo_tv = Utils.findRequiredViewAsType(source, R.id.g_lo_tv, "field 'g_lo_tv'", TextView.class);
    target.license_num_tv = Utils.findRequiredViewAsType(source, R.id.license_num_tv, "field 'license_num_tv'", TextView.class);
    target.deduction_tv = Utils.findRequiredViewAsType(source, R.id.deduction_tv, "field 'deduction_tv'", TextView.class);
    target.rules_lin = Utils.findRequiredViewAsType(source, R.id.rules_lin, "field 'rules_lin'", LinearLayout.class);
    // type_tv is bound to the id share_in_day_type_tv, the only binding here whose id differs from
    // its field name.
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.share_in_day_type_tv, "field 'type_tv'", TextView.class);
    target.cost_info_tv = Utils.findRequiredViewAsType(source, R.id.cost_info_tv, "field 'cost_info_tv'", TextView.class);
    target.add_cost_tv = Utils.findRequiredViewAsType(source, R.id.add_cost_tv, "field 'add_cost_tv'", TextView.class);
    target.total_cost_tv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'total_cost_tv'", TextView.class);
    target.add_time_tv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'add_time_tv'", TextView.class);
    target.end_appoint_btn = Utils.findRequiredViewAsType(source, R.id.end_appoint_btn, "field 'end_appoint_btn'", Button.class);
    target.control_lin = Utils.findRequiredViewAsType(source, R.id.control_lin, "field 'control_lin'", LinearLayout.class);
    target.lock_car_re = Utils.findRequiredViewAsType(source, R.id.lock_car_re, "field 'lock_car_re'", RelativeLayout.class);
    target.unlock_car_re = Utils.findRequiredViewAsType(source, R.id.unlock_car_re, "field 'unlock_car_re'", RelativeLayout.class);
    target.oil_tv = Utils.findRequiredViewAsType(source, R.id.oil_tv, "field 'oil_tv'", TextView.class);
    target.battery_iv = Utils.findRequiredViewAsType(source, R.id.battery_iv, "field 'battery_iv'", ImageView.class);
    target.endurance_tv = Utils.findRequiredViewAsType(source, R.id.endurance_tv, "field 'endurance_tv'", TextView.class);
    target.find_car_tv = Utils.findRequiredViewAsType(source, R.id.find_car_tv, "field 'find_car_tv'", TextView.class);
    target.exception_tv = Utils.findRequiredViewAsType(source, R.id.exception_tv, "field 'exception_tv'", TextView.class);
    target.exception_lin = Utils.findRequiredViewAsType(source, R.id.exception_lin, "field 'exception_lin'", LinearLayout.class);
    target.appoint_date_tv = Utils.findRequiredViewAsType(source, R.id.appoint_date_tv, "field 'appoint_date_tv'", TextView.class);
    target.appoint_time_tv = Utils.findRequiredViewAsType(source, R.id.appoint_time_tv, "field 'appoint_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInDayOrderDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later call fail, while the local copy
    // is still used for the nulling below.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be collected
    // after unbinding; these fields must not be used once this runs.
    target.car_iv = null;
    target.car_name_tv = null;
    target.car_info_tv = null;
    target.lease_lo_tv = null;
    target.g_lo_tv = null;
    target.license_num_tv = null;
    target.deduction_tv = null;
    target.rules_lin = null;
    target.type_tv = null;
    target.cost_info_tv = null;
    target.add_cost_tv = null;
    target.total_cost_tv = null;
    target.add_time_tv = null;
    target.end_appoint_btn = null;
    target.control_lin = null;
    target.lock_car_re = null;
    target.unlock_car_re = null;
    target.oil_tv = null;
    target.battery_iv = null;
    target.endurance_tv = null;
    target.find_car_tv = null;
    target.exception_tv = null;
    target.exception_lin = null;
    target.appoint_date_tv = null;
    target.appoint_time_tv = null;
  }
}
