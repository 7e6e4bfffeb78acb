/*
 * Fills the lease screen's view fields from its layout and clears them again. The constructors
 * look up each view by id under a root view, cast it to the field's declared type and write it
 * straight into the activity, so those fields cannot be private. unbind() undoes this only once:
 * it drops the held activity, then nulls every field the constructor set, and any later call
 * throws.
 */
package com.valdevex.www.Lease;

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

import com.valdevex.www.CustomerView.InfiniteViewPager;
import com.valdevex.www.R;

public class LeaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private LeaseActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the lookups below find nothing and throw.
   */
  @UiThread
  public LeaseActivity_ViewBinding(LeaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseActivity_ViewBinding(LeaseActivity target, View source) {
    // Kept so unbind can later reach the same activity and clear the fields set below.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view has another type. A layout change that drops or retypes one of these views
    // therefore fails here at bind time instead of leaving a null field.
    target.banner_vp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'banner_vp'", InfiniteViewPager.class);
    // Field names and ids do not always match: choose_car_btn comes from commit_btn,
    // select_store_lin from select_shop_lin, and g_select_store_lin from g_select_shop_lin. A
    // layout edit must follow the id, not the field name.
    target.choose_car_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'choose_car_btn'", Button.class);
    target.select_city_lin = Utils.findRequiredViewAsType(source, R.id.select_city_lin, "field 'select_city_lin'", LinearLayout.class);
    target.select_store_lin = Utils.findRequiredViewAsType(source, R.id.select_shop_lin, "field 'select_store_lin'", LinearLayout.class);
    target.g_select_city_lin = Utils.findRequiredViewAsType(source, R.id.g_select_city_lin, "field 'g_select_city_lin'", LinearLayout.class);
    target.g_select_store_lin = Utils.findRequiredViewAsType(source, R.id.g_select_shop_lin, "field 'g_select_store_lin'", LinearLayout.class);
    target.picker_time_re = Utils.findRequiredViewAsType(source, R.id.picker_time_re, "field 'picker_time_re'", RelativeLayout.class);
    target.lease_time_re = Utils.findRequiredViewAsType(source, R.id.lease_time_re, "field 'lease_time_re'", RelativeLayout.class);
    target.lease_day_tv = Utils.findRequiredViewAsType(source, R.id.lease_day_tv, "field 'lease_day_tv'", TextView.class);
    target.recommend_iv01 = Utils.findRequiredViewAsType(source, R.id.recommend_iv01, "field 'recommend_iv01'", ImageView.class);
    target.recommend_iv02 = Utils.findRequiredViewAsType(source, R.id.recommend_iv02, "field 'recommend_iv02'", ImageView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    // reco_tv01 and reco_tv02 come from recommend_tv01 and recommend_tv02. reco_price_tv01 comes
    // from price_tv, which has no 01 suffix, while reco_price_tv02 comes from price_tv02.
    target.reco_tv01 = Utils.findRequiredViewAsType(source, R.id.recommend_tv01, "field 'reco_tv01'", TextView.class);
    target.reco_tv02 = Utils.findRequiredViewAsType(source, R.id.recommend_tv02, "field 'reco_tv02'", TextView.class);
    target.reco_price_tv01 = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'reco_price_tv01'", TextView.class);
    target.reco_price_tv02 = Utils.findRequiredViewAsType(source, R.id.price_tv02, "field 'reco_price_tv02'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.day_tv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'day_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.g_date_tv = Utils.findRequiredViewAsType(source, R.id.g_date_tv, "field 'g_date_tv'", TextView.class);
    target.g_day_tv = Utils.findRequiredViewAsType(source, R.id.g_day_tv, "field 'g_day_tv'", TextView.class);
    target.g_time_tv = Utils.findRequiredViewAsType(source, R.id.g_time_tv, "field 'g_time_tv'", TextView.class);
    target.city_name_tv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'city_name_tv'", TextView.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.g_city_name_tv = Utils.findRequiredViewAsType(source, R.id.g_city_name_tv, "field 'g_city_name_tv'", TextView.class);
    target.g_store_name_tv = Utils.findRequiredViewAsType(source, R.id.g_store_name_tv, "field 'g_store_name_tv'", TextView.class);
    target.g_time_re = Utils.findRequiredViewAsType(source, R.id.g_time_re, "field 'g_time_re'", RelativeLayout.class);
    target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
    target.message_iv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'message_iv'", ImageView.class);
    target.indicator_lin = Utils.findRequiredViewAsType(source, R.id.indicator_lin, "field 'indicator_lin'", LinearLayout.class);
    target.recommend_re = Utils.findRequiredViewAsType(source, R.id.recommend_re, "field 'recommend_re'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // the binder works only once: the first call goes ahead and any later call finds null and
    // throws.
    LeaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same 31 fields the constructor set, so the activity stops holding its views.
    // Code that reads them after unbind gets null.
    target.banner_vp = null;
    target.choose_car_btn = null;
    target.select_city_lin = null;
    target.select_store_lin = null;
    target.g_select_city_lin = null;
    target.g_select_store_lin = null;
    target.picker_time_re = null;
    target.lease_time_re = null;
    target.lease_day_tv = null;
    target.recommend_iv01 = null;
    target.recommend_iv02 = null;
    target.back_iv = null;
    target.reco_tv01 = null;
    target.reco_tv02 = null;
    target.reco_price_tv01 = null;
    target.reco_price_tv02 = null;
    target.date_tv = null;
    target.day_tv = null;
    target.time_tv = null;
    target.g_date_tv = null;
    target.g_day_tv = null;
    target.g_time_tv = null;
    target.city_name_tv = null;
    target.store_name_tv = null;
    target.g_city_name_tv = null;
    target.g_store_name_tv = null;
    target.g_time_re = null;
    target.user_iv = null;
    target.message_iv = null;
    target.indicator_lin = null;
    target.recommend_re = null;
  }
}
