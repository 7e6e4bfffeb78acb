/*
 * Connects the oil-car order detail screen's view fields to their views by id and later clears
 * them. The two-argument constructor fills 29 fields of the activity, looking in the given source
 * view. unbind nulls the same 29 fields, in the same order. The one-argument constructor uses the
 * window's root view as the source, so it only works after the layout is set. Every lookup throws
 * with the quoted field description if an id is absent or, for typed lookups, if the view is not
 * of the stated class. The activity's fields therefore hold either all bound views or, after
 * unbind, nulls.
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

public class OilShareInDayOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled; unbind sets it to null, and that null is what makes a repeated
     * unbind fail.
     */
    private OilShareInDayOrderDetailActivity target;

    @UiThread
    public OilShareInDayOrderDetailActivity_ViewBinding(OilShareInDayOrderDetailActivity target) {
        // Searches the whole window, so ids anywhere in the activity's content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilShareInDayOrderDetailActivity_ViewBinding(OilShareInDayOrderDetailActivity target, View source) {
        this.target = target;

        // Each typed lookup finds and casts in one step, so a layout edit that changes a view's
        // class fails here with the field named in the message.
        target.car_iv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'car_iv'", ImageView.class);
        target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
        target.car_info_tv = Utils.findRequiredViewAsType(source, R.id.car_info_tv, "field 'car_info_tv'", TextView.class);
        target.lease_lo_tv = Utils.findRequiredViewAsType(source, R.id.lease_lo_tv, "field 'lease_lo_tv'", TextView.class);
        target.g_lo_tv = Utils.findRequiredViewAsType(source, R.id.g_lo_tv, "field 'g_lo_tv'", TextView.class);
        target.license_num_tv = Utils.findRequiredViewAsType(source, R.id.license_num_tv, "field 'license_num_tv'", TextView.class);
        target.deduction_tv = Utils.findRequiredViewAsType(source, R.id.deduction_tv, "field 'deduction_tv'", TextView.class);
        target.rules_lin = Utils.findRequiredViewAsType(source, R.id.rules_lin, "field 'rules_lin'", LinearLayout.class);
        // The layout id differs from the field name: type_tv is filled from share_in_day_type_tv,
        // so renaming either side means updating this line.
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.share_in_day_type_tv, "field 'type_tv'", TextView.class);
        target.cost_info_tv = Utils.findRequiredViewAsType(source, R.id.cost_info_tv, "field 'cost_info_tv'", TextView.class);
        target.add_cost_tv = Utils.findRequiredViewAsType(source, R.id.add_cost_tv, "field 'add_cost_tv'", TextView.class);
        target.total_cost_tv = Utils.findRequiredViewAsType(source, R.id.total_cost_tv, "field 'total_cost_tv'", TextView.class);
        target.add_time_tv = Utils.findRequiredViewAsType(source, R.id.add_time_tv, "field 'add_time_tv'", TextView.class);
        // end_appoint_btn must be a Button in the layout, not just any clickable view, or this
        // cast fails.
        target.end_appoint_btn = Utils.findRequiredViewAsType(source, R.id.end_appoint_btn, "field 'end_appoint_btn'", Button.class);
        target.control_lin = Utils.findRequiredViewAsType(source, R.id.control_lin, "field 'control_lin'", LinearLayout.class);
        target.lock_car_re = Utils.findRequiredViewAsType(source, R.id.lock_car_re, "field 'lock_car_re'", RelativeLayout.class);
        target.unlock_car_re = Utils.findRequiredViewAsType(source, R.id.unlock_car_re, "field 'unlock_car_re'", RelativeLayout.class);
        target.oil_tv = Utils.findRequiredViewAsType(source, R.id.oil_tv, "field 'oil_tv'", TextView.class);
        target.battery_iv = Utils.findRequiredViewAsType(source, R.id.battery_iv, "field 'battery_iv'", ImageView.class);
        target.endurance_tv = Utils.findRequiredViewAsType(source, R.id.endurance_tv, "field 'endurance_tv'", TextView.class);
        target.find_car_tv = Utils.findRequiredViewAsType(source, R.id.find_car_tv, "field 'find_car_tv'", TextView.class);
        target.exception_tv = Utils.findRequiredViewAsType(source, R.id.exception_tv, "field 'exception_tv'", TextView.class);
        target.exception_lin = Utils.findRequiredViewAsType(source, R.id.exception_lin , "field 'exception_lin'", LinearLayout.class);
        target.change_store_re = Utils.findRequiredViewAsType(source, R.id.change_store_re, "field 'change_store_re'", RelativeLayout.class);
        // Looked up without a class, so any kind of view with id view01 is accepted.
        target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
        target.change_lo_re = Utils.findRequiredViewAsType(source, R.id.change_lo_re, "field 'change_lo_re'", RelativeLayout.class);
        target.change_g_lo_tv = Utils.findRequiredViewAsType(source, R.id.change_g_lo_tv, "field 'change_g_lo_tv'", TextView.class);
        target.appoint_date_tv = Utils.findRequiredViewAsType(source, R.id.appoint_date_tv, "field 'appoint_date_tv'", TextView.class);
        target.appoint_time_tv = Utils.findRequiredViewAsType(source, R.id.appoint_time_tv, "field 'appoint_time_tv'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OilShareInDayOrderDetailActivity target = this.target;
        // Guards against a second unbind on the same instance, since target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that later calls hit the guard above.
        this.target = null;

        // After these assignments the activity must not touch any of these view fields, or it will
        // get a NullPointerException.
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
        target.change_store_re = null;
        target.view01 = null;
        target.change_lo_re = null;
        target.change_g_lo_tv = null;
        target.appoint_date_tv = null;
        target.appoint_time_tv = null;
    }
}
