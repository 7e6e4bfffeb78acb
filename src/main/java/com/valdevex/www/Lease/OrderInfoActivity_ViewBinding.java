/*
 * Fills the order-details screen's fields from its layout: image views, text views for car, dates,
 * places and costs, two row layouts and three text-entry fields. The constructors look each view
 * up by id under a root view and assign it to the activity. unbind() works once: it clears the
 * stored activity, then nulls the same 25 fields, and a repeat call throws.
 */
package com.valdevex.www.Lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * This constructor searches the whole window's decor view, so it must run after the activity has
   * set its content view.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // Stored first so unbind can reach the activity whose fields are assigned below.
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException with the
    // quoted field name. The activity never receives a partly null set of these fields from a
    // successful bind.
    target.car_iv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'car_iv'", ImageView.class);
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
    // The id price_tv also appears in the lease screen's binding. Each binding searches only its
    // own activity's view tree, so the shared id does not clash.
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.lease_date_tv = Utils.findRequiredViewAsType(source, R.id.lease_date_tv, "field 'lease_date_tv'", TextView.class);
    target.lease_time_tv = Utils.findRequiredViewAsType(source, R.id.lease_time_tv, "field 'lease_time_tv'", TextView.class);
    target.g_time_tv = Utils.findRequiredViewAsType(source, R.id.g_time_tv, "field 'g_time_tv'", TextView.class);
    target.g_date_tv = Utils.findRequiredViewAsType(source, R.id.g_date_tv, "field 'g_date_tv'", TextView.class);
    target.lease_day_tv = Utils.findRequiredViewAsType(source, R.id.lease_day_tv, "field 'lease_day_tv'", TextView.class);
    target.lease_lo_tv = Utils.findRequiredViewAsType(source, R.id.lease_lo_tv, "field 'lease_lo_tv'", TextView.class);
    target.g_lo_tv = Utils.findRequiredViewAsType(source, R.id.g_lo_tv, "field 'g_lo_tv'", TextView.class);
    target.lease_price_info_tv = Utils.findRequiredViewAsType(source, R.id.lease_price_info_tv, "field 'lease_price_info_tv'", TextView.class);
    target.lease_price_tv = Utils.findRequiredViewAsType(source, R.id.lease_price_tv, "field 'lease_price_tv'", TextView.class);
    target.service_charge_tv = Utils.findRequiredViewAsType(source, R.id.service_charge_tv, "field 'service_charge_tv'", TextView.class);
    target.instruction_tv = Utils.findRequiredViewAsType(source, R.id.instruction_tv, "field 'instruction_tv'", TextView.class);
    target.instruction_info_tv = Utils.findRequiredViewAsType(source, R.id.instruction_info_tv, "field 'instruction_info_tv'", TextView.class);
    target.deduction_info_tv = Utils.findRequiredViewAsType(source, R.id.deduction_info_tv, "field 'deduction_info_tv'", TextView.class);
    target.deduction_tv = Utils.findRequiredViewAsType(source, R.id.deduction_tv, "field 'deduction_tv'", TextView.class);
    target.total_cost_tv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'total_cost_tv'", TextView.class);
    target.car_info_tv = Utils.findRequiredViewAsType(source, R.id.car_info_tv, "field 'car_info_tv'", TextView.class);
    target.deduction_re = Utils.findRequiredViewAsType(source, R.id.deduction_re, "field 'deduction_re'", RelativeLayout.class);
    target.submit_re = Utils.findRequiredViewAsType(source, R.id.submit_re, "field 'submit_re'", RelativeLayout.class);
    // The three inputs are bound as EditText, so their layout views must be EditText or a subclass
    // of it, or the cast check throws here.
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.idCard_edit = Utils.findRequiredViewAsType(source, R.id.idCard_edit, "field 'idCard_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus nulling this.target first makes a second unbind throw "Bindings already
    // cleared." instead of clearing twice.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor assigned. After this the activity holds no view
    // references from this binding.
    target.car_iv = null;
    target.check_iv = null;
    target.car_name_tv = null;
    target.price_tv = null;
    target.lease_date_tv = null;
    target.lease_time_tv = null;
    target.g_time_tv = null;
    target.g_date_tv = null;
    target.lease_day_tv = null;
    target.lease_lo_tv = null;
    target.g_lo_tv = null;
    target.lease_price_info_tv = null;
    target.lease_price_tv = null;
    target.service_charge_tv = null;
    target.instruction_tv = null;
    target.instruction_info_tv = null;
    target.deduction_info_tv = null;
    target.deduction_tv = null;
    target.total_cost_tv = null;
    target.car_info_tv = null;
    target.deduction_re = null;
    target.submit_re = null;
    target.phone_edit = null;
    target.name_edit = null;
    target.idCard_edit = null;
  }
}
