/*
 * Assigns nineteen view fields of OilShareInDayBookActivity from ids under a source view, and
 * nulls the same nineteen in unbind. The fields include a CustomViewPager, an ExpandableTextView,
 * a Button, an ImageView, and several LinearLayout, RelativeLayout and TextView instances. All
 * binding happens in the constructor, so the fields can be used as soon as it returns.
 */
package com.valdevex.www.Share.OilInDayShare;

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

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valdevex.www.CustomerView.CustomViewPager;
import com.valdevex.www.R;

public class OilShareInDayBookActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private OilShareInDayBookActivity target;

  @UiThread
  public OilShareInDayBookActivity_ViewBinding(OilShareInDayBookActivity target) {
    // The decor view as root means ids are looked up across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilShareInDayBookActivity_ViewBinding(OilShareInDayBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted field name in the message identifies which binding failed.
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
    target.oil_tv = Utils.findRequiredViewAsType(source, R.id.oil_tv, "field 'oil_tv'", TextView.class);
    target.endurance_tv = Utils.findRequiredViewAsType(source, R.id.endurance_tv, "field 'endurance_tv'", TextView.class);
    target.lease_type_lin = Utils.findRequiredViewAsType(source, R.id.lease_type_lin, "field 'lease_type_lin'", LinearLayout.class);
    target.rules_title_tv = Utils.findRequiredViewAsType(source, R.id.rules_title_tv, "field 'rules_title_tv'", TextView.class);
    target.rule_remark_tv = Utils.findRequiredViewAsType(source, R.id.rule_remark_tv, "field 'rule_remark_tv'", TextView.class);
    // The layout must declare rules_tv as an ExpandableTextView. A plain TextView with this id
    // would fail the type check here.
    target.rules_tv = Utils.findRequiredViewAsType(source, R.id.rules_tv, "field 'rules_tv'", ExpandableTextView.class);
    target.find_car_tv = Utils.findRequiredViewAsType(source, R.id.find_car_tv, "field 'find_car_tv'", TextView.class);
    target.change_lo_re = Utils.findRequiredViewAsType(source, R.id.change_lo_re, "field 'change_lo_re'", RelativeLayout.class);
    target.change_g_lo_tv = Utils.findRequiredViewAsType(source, R.id.change_g_lo_tv, "field 'change_g_lo_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilShareInDayBookActivity target = this.target;
    // Throws on a second call because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no view references after unbind. A field
    // added to the constructor's lookups needs a matching line in this list.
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
    target.oil_tv = null;
    target.endurance_tv = null;
    target.lease_type_lin = null;
    target.rules_title_tv = null;
    target.rule_remark_tv = null;
    target.rules_tv = null;
    target.find_car_tv = null;
    target.change_lo_re = null;
    target.change_g_lo_tv = null;
  }
}
