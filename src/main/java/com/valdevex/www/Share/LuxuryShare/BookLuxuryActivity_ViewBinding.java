/*
 * Binds BookLuxuryActivity's annotated view fields to views in its layout and releases them again.
 * Construction looks up each id under a root view and assigns the cast view straight into the
 * activity's field. unbind nulls every field and may run only once per binding.
 */
package com.valdevex.www.Share.LuxuryShare;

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

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valdevex.www.R;

public class BookLuxuryActivity_ViewBinding implements Unbinder {
  private BookLuxuryActivity target;

  @UiThread
  public BookLuxuryActivity_ViewBinding(BookLuxuryActivity target) {
    // The decor view is the root, so the search covers the whole window the activity put its
    // content into.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookLuxuryActivity_ViewBinding(BookLuxuryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or its view is not
    // of the given type. A layout change that drops or retypes one of these views therefore breaks
    // ButterKnife.bind in onCreate.
    target.car_vp = Utils.findRequiredViewAsType(source, R.id.car_vp, "field 'car_vp'", ViewPager.class);
    target.lease_lo_tv = Utils.findRequiredViewAsType(source, R.id.lease_lo_tv, "field 'lease_lo_tv'", TextView.class);
    target.g_lo_tv = Utils.findRequiredViewAsType(source, R.id.g_lo_tv, "field 'g_lo_tv'", TextView.class);
    target.license_num_tv = Utils.findRequiredViewAsType(source, R.id.license_num_tv, "field 'license_num_tv'", TextView.class);
    target.deduction_tv = Utils.findRequiredViewAsType(source, R.id.deduction_tv, "field 'deduction_tv'", TextView.class);
    target.check_iv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'check_iv'", ImageView.class);
    target.deduction_re = Utils.findRequiredViewAsType(source, R.id.deduction_re, "field 'deduction_re'", RelativeLayout.class);
    target.appoint_btn = Utils.findRequiredViewAsType(source, R.id.appoint_btn, "field 'appoint_btn'", Button.class);
    target.rules_lin = Utils.findRequiredViewAsType(source, R.id.rules_lin, "field 'rules_lin'", LinearLayout.class);
    target.indicator_lin = Utils.findRequiredViewAsType(source, R.id.indicator_lin, "field 'indicator_lin'", LinearLayout.class);
    target.lease_type_lin = Utils.findRequiredViewAsType(source, R.id.lease_type_lin, "field 'lease_type_lin'", LinearLayout.class);
    target.rules_title_tv = Utils.findRequiredViewAsType(source, R.id.rules_title_tv, "field 'rules_title_tv'", TextView.class);
    target.rules_tv = Utils.findRequiredViewAsType(source, R.id.rules_tv, "field 'rules_tv'", ExpandableTextView.class);
    target.rule_remark_tv = Utils.findRequiredViewAsType(source, R.id.rule_remark_tv, "field 'rule_remark_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookLuxuryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, and the local copy is used to null them.
    this.target = null;

    // From here on, any use of these fields in the activity sees null.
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
    target.lease_type_lin = null;
    target.rules_title_tv = null;
    target.rules_tv = null;
    target.rule_remark_tv = null;
  }
}
