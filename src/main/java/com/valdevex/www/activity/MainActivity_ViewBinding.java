/*
 * Uses ButterKnife to attach twenty views from MainActivity's layout to its fields, and later
 * clears them. The constructor finds each view by resource ID in a source view tree and stores it
 * on the activity. unbind() then sets the same fields to null and drops the activity reference.
 * The binding holds the activity between those calls, so unbind can succeed only once per binding.
 */
package com.valdevex.www.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which also marks this
   * binding as used up.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the tree or the view is not of the given class,
    // with the quoted field name in the message. A layout edit that removes or retypes one of
    // these views fails here, at bind time.
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.avatar_iv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatar_iv'", ImageView.class);
    target.lease_iv = Utils.findRequiredViewAsType(source, R.id.lease_iv, "field 'lease_iv'", ImageView.class);
    target.buy_iv = Utils.findRequiredViewAsType(source, R.id.buy_iv, "field 'buy_iv'", ImageView.class);
    target.message_center_iv = Utils.findRequiredViewAsType(source, R.id.message_center_iv, "field 'message_center_iv'", ImageView.class);
    target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
    target.sell_iv = Utils.findRequiredViewAsType(source, R.id.sell_iv, "field 'sell_iv'", ImageView.class);
    target.share_iv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'share_iv'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.my_order_lin = Utils.findRequiredViewAsType(source, R.id.my_order_lin, "field 'my_order_lin'", LinearLayout.class);
    target.autonym_lin = Utils.findRequiredViewAsType(source, R.id.autonym_lin, "field 'autonym_lin'", LinearLayout.class);
    target.wallet_lin = Utils.findRequiredViewAsType(source, R.id.wallet_lin, "field 'wallet_lin'", LinearLayout.class);
    target.level_lin = Utils.findRequiredViewAsType(source, R.id.level_lin, "field 'level_lin'", LinearLayout.class);
    target.set_lin = Utils.findRequiredViewAsType(source, R.id.set_lin, "field 'set_lin'", LinearLayout.class);
    target.gift_iv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'gift_iv'", ImageView.class);
    target.help_center_lin = Utils.findRequiredViewAsType(source, R.id.help_center_lin, "field 'help_center_lin'", LinearLayout.class);
    target.remind_re = Utils.findRequiredViewAsType(source, R.id.remind_re, "field 'remind_re'", RelativeLayout.class);
    target.activity_lin = Utils.findRequiredViewAsType(source, R.id.activity_lin, "field 'activity_lin'", LinearLayout.class);
    target.oil_share_iv = Utils.findRequiredViewAsType(source, R.id.oil_share_iv, "field 'oil_share_iv'", ImageView.class);
    target.remind_tv = Utils.findRequiredViewAsType(source, R.id.remind_tv, "field 'remind_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity does not keep these views after
    // unbinding. A binding added above needs a matching line here.
    target.user_name_tv = null;
    target.avatar_iv = null;
    target.lease_iv = null;
    target.buy_iv = null;
    target.message_center_iv = null;
    target.user_iv = null;
    target.sell_iv = null;
    target.share_iv = null;
    target.drawerLayout = null;
    target.my_order_lin = null;
    target.autonym_lin = null;
    target.wallet_lin = null;
    target.level_lin = null;
    target.set_lin = null;
    target.gift_iv = null;
    target.help_center_lin = null;
    target.remind_re = null;
    target.activity_lin = null;
    target.oil_share_iv = null;
    target.remind_tv = null;
  }
}
