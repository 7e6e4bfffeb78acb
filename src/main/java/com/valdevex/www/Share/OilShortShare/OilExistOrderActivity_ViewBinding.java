/*
 * Binds the views of an OilExistOrderActivity layout to that activity's fields, and later releases
 * them. The second constructor looks up each view by id under a root view and assigns it to the
 * activity, and unbind clears the same fields again. The first constructor uses the window's decor
 * view as the root, so it only finds the views once the activity's content view has been set. The
 * binding keeps the target until unbind, which may run only once.
 */
package com.valdevex.www.Share.OilShortShare;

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

/**
 * Holds the activity from binding until unbinding; unbind uses a null value here to detect a
 * second call.
 */
public class OilExistOrderActivity_ViewBinding implements Unbinder {
  private OilExistOrderActivity target;

  @UiThread
  public OilExistOrderActivity_ViewBinding(OilExistOrderActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilExistOrderActivity_ViewBinding(OilExistOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source, or the view is not of the stated
    // class, ButterKnife throws at once, and the quoted text names the field in that error. A view
    // that exists in only some layout variants would therefore make this constructor fail for
    // those variants.
    target.car_iv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'car_iv'", ImageView.class);
    target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
    target.car_info_tv = Utils.findRequiredViewAsType(source, R.id.car_info_tv, "field 'car_info_tv'", TextView.class);
    target.lease_lo_tv = Utils.findRequiredViewAsType(source, R.id.lease_lo_tv, "field 'lease_lo_tv'", TextView.class);
    target.g_lo_tv = Utils.findRequiredViewAsType(source, R.id.g_lo_tv, "field 'g_lo_tv'", TextView.class);
    target.license_num_tv = Utils.findRequiredViewAsType(source, R.id.license_num_tv, "field 'license_num_tv'", TextView.class);
    target.count_down_re = Utils.findRequiredViewAsType(source, R.id.count_down_re, "field 'count_down_re'", RelativeLayout.class);
    target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", TextView.class);
    target.total_cost_tv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'total_cost_tv'", TextView.class);
    target.mileage_cost_tv = Utils.findRequiredViewAsType(source, R.id.mileage_cost_tv, "field 'mileage_cost_tv'", TextView.class);
    target.duration_cost_tv = Utils.findRequiredViewAsType(source, R.id.duration_cost_tv, "field 'duration_cost_tv'", TextView.class);
    target.no_deductible_tv = Utils.findRequiredViewAsType(source, R.id.no_deductible_tv, "field 'no_deductible_tv'", TextView.class);
    target.appoint_btn = Utils.findRequiredViewAsType(source, R.id.appoint_btn, "field 'appoint_btn'", Button.class);
    target.mileage_tv = Utils.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mileage_tv'", TextView.class);
    target.duration_tv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'duration_tv'", TextView.class);
    target.no_deductible_re = Utils.findRequiredViewAsType(source, R.id.no_deductible_re, "field 'no_deductible_re'", RelativeLayout.class);
    target.endurance_tv = Utils.findRequiredViewAsType(source, R.id.endurance_tv, "field 'endurance_tv'", TextView.class);
    target.battery_iv = Utils.findRequiredViewAsType(source, R.id.battery_iv, "field 'battery_iv'", ImageView.class);
    target.topbar_rightbtn = Utils.findRequiredViewAsType(source, R.id.topbar_rightbtn, "field 'topbar_rightbtn'", Button.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    // The field name and the id differ here: total_cost_lin is filled from the view with id
    // cost_lin, so renaming either side must keep this pairing.
    target.total_cost_lin = Utils.findRequiredViewAsType(source, R.id.cost_lin, "field 'total_cost_lin'", LinearLayout.class);
    target.warning_re = Utils.findRequiredViewAsType(source, R.id.warning_re, "field 'warning_re'", RelativeLayout.class);
    target.change_g_lo_tv = Utils.findRequiredViewAsType(source, R.id.change_g_lo_tv, "field 'change_g_lo_tv'", TextView.class);
    target.change_lo_re = Utils.findRequiredViewAsType(source, R.id.change_lo_re, "field 'change_lo_re'", RelativeLayout.class);
    target.control_lin = Utils.findRequiredViewAsType(source, R.id.control_lin, "field 'control_lin'", LinearLayout.class);
    target.lock_car_re = Utils.findRequiredViewAsType(source, R.id.lock_car_re, "field 'lock_car_re'", RelativeLayout.class);
    target.unlock_car_re = Utils.findRequiredViewAsType(source, R.id.unlock_car_re, "field 'unlock_car_re'", RelativeLayout.class);
    target.oil_tv = Utils.findRequiredViewAsType(source, R.id.oil_tv, "field 'oil_tv'", TextView.class);
    target.find_car_tv = Utils.findRequiredViewAsType(source, R.id.find_car_tv, "field 'find_car_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second unbind call then hits the null check and throws IllegalStateException instead of
    // running again.
    OilExistOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views. After this, any use
    // of these fields in the activity gets a NullPointerException, so code that still touches them
    // must run before unbind.
    target.car_iv = null;
    target.car_name_tv = null;
    target.car_info_tv = null;
    target.lease_lo_tv = null;
    target.g_lo_tv = null;
    target.license_num_tv = null;
    target.count_down_re = null;
    target.count_down_tv = null;
    target.total_cost_tv = null;
    target.mileage_cost_tv = null;
    target.duration_cost_tv = null;
    target.no_deductible_tv = null;
    target.appoint_btn = null;
    target.mileage_tv = null;
    target.duration_tv = null;
    target.no_deductible_re = null;
    target.endurance_tv = null;
    target.battery_iv = null;
    target.topbar_rightbtn = null;
    target.tv_rule = null;
    target.total_cost_lin = null;
    target.warning_re = null;
    target.change_g_lo_tv = null;
    target.change_lo_re = null;
    target.control_lin = null;
    target.lock_car_re = null;
    target.unlock_car_re = null;
    target.oil_tv = null;
    target.find_car_tv = null;
  }
}
