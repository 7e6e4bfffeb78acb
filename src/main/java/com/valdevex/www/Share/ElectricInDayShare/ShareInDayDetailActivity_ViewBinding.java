/*
 * Looks up sixteen views of ShareInDayDetailActivity by id under a root view and assigns them to
 * its fields. unbind sets the same sixteen fields back to null and may run only once.
 */
package com.valdevex.www.Share.ElectricInDayShare;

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

import com.valdevex.www.CustomerView.CustomViewPager;
import com.valdevex.www.R;

public class ShareInDayDetailActivity_ViewBinding implements Unbinder {
    private ShareInDayDetailActivity target;

    @UiThread
    public ShareInDayDetailActivity_ViewBinding(ShareInDayDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareInDayDetailActivity_ViewBinding(ShareInDayDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, and the message names the field from the string argument; here the layout must
        // hold a CustomViewPager.
        target.car_vp = Utils.findRequiredViewAsType(source, R.id.car_vp, "field 'car_vp'", CustomViewPager.class);
        target.lease_lo_tv = Utils.findRequiredViewAsType(source, R.id.lease_lo_tv, "field 'lease_lo_tv'", TextView.class);
        target.g_lo_tv = Utils.findRequiredViewAsType(source, R.id.g_lo_tv, "field 'g_lo_tv'", TextView.class);
        target.license_num_tv = Utils.findRequiredViewAsType(source, R.id.license_num_tv, "field 'license_num_tv'", TextView.class);
        target.deduction_tv = Utils.findRequiredViewAsType(source, R.id.deduction_tv, "field 'deduction_tv'", TextView.class);
        target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
        target.deduction_re = Utils.findRequiredViewAsType(source, R.id.deduction_re, "field 'deduction_re'", RelativeLayout.class);
        target.appoint_btn = Utils.findRequiredViewAsType(source, R.id.appoint_btn, "field 'appoint_btn'", Button.class);
        target.rules_lin = Utils.findRequiredViewAsType(source, R.id.rules_lin, "field 'rules_lin'", LinearLayout.class);
        target.indicator_lin = Utils.findRequiredViewAsType(source, R.id.indicator_lin, "field 'indicator_lin'", LinearLayout.class);
        // The field type_tv is bound from the id share_in_day_type_tv, so renaming either one
        // means checking this line.
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.share_in_day_type_tv, "field 'type_tv'", TextView.class);
        target.cost_info_tv = Utils.findRequiredViewAsType(source, R.id.cost_info_tv, "field 'cost_info_tv'", TextView.class);
        target.oil_tv = Utils.findRequiredViewAsType(source, R.id.oil_tv, "field 'oil_tv'", TextView.class);
        target.battery_iv = Utils.findRequiredViewAsType(source,R.id.battery_iv,"field 'battery_iv'",ImageView.class);
        target.endurance_tv = Utils.findRequiredViewAsType(source,R.id.endurance_tv,"field 'endurance_tv'",TextView.class);
        target.find_car_tv = Utils.findRequiredViewAsType(source,R.id.find_car_tv,"field 'find_car_tv'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInDayDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        // After unbind every bound field is null, so activity code that runs later must not touch
        // these views.
        target.car_vp = null;
        target.lease_lo_tv = null;
        target.g_lo_tv = null;
        target.license_num_tv = null;
        target.deduction_tv = null;
        target.check_iv = null;

        target.deduction_re = null;
        target.appoint_btn = null;
        target.rules_lin = null;
        target.indicator_lin = null;
        target.type_tv = null;
        target.cost_info_tv = null;
        target.oil_tv = null;
        target.battery_iv = null;
        target.endurance_tv = null;
        target.find_car_tv = null;


    }
}
