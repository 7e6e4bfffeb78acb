/*
 * Connects the wallet screen's layout to the activity's view fields. Construction looks up each
 * view id in a source view and stores the result in the matching field of the activity. unbind
 * later sets the same fields back to null. The one-argument constructor searches the activity's
 * whole window, so it only works once the layout has been set. Each lookup goes through
 * ButterKnife's Utils, which throws an exception carrying the quoted field description when an id
 * is absent or its view has the wrong class, so a layout change shows up at bind time rather than
 * as a later null.
 */
package com.valdevex.www.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, kept until unbind; a null value marks this binding as already released.
     */
    private MyWalletActivity target;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // The decor view is the window's root, so ids anywhere inside the content layout are
        // found; calling this before setContentView leaves nothing to find and the first required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        this.target = target;

        // Each typed lookup both finds the view and casts it to the given class, so a field
        // declared as ImageView must match an ImageView in the layout.
        target.balance_recharge_iv = Utils.findRequiredViewAsType(source, R.id.balance_recharge_iv, "field 'balance_recharge_iv'", ImageView.class);
        target.share_recharge_iv = Utils.findRequiredViewAsType(source, R.id.share_recharge_iv, "field 'share_recharge_iv'", ImageView.class);
        target.balance_withdraw_iv = Utils.findRequiredViewAsType(source, R.id.balance_withdraw_iv, "field 'balance_withdraw_iv'", ImageView.class);
        target.lease_withdraw_iv = Utils.findRequiredViewAsType(source, R.id.lease_withdraw_iv, "field 'lease_withdraw_iv'", ImageView.class);
        target.convert_iv = Utils.findRequiredViewAsType(source, R.id.convert_iv, "field 'convert_iv'", ImageView.class);
        target.share_withdraw_iv = Utils.findRequiredViewAsType(source, R.id.share_withdraw_iv, "field 'share_withdraw_iv'", ImageView.class);
        target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
        target.lease_deposit_tv = Utils.findRequiredViewAsType(source, R.id.lease_deposit_tv, "field 'lease_deposit_tv'", TextView.class);
        target.share_deposit_tv = Utils.findRequiredViewAsType(source, R.id.share_deposit_tv, "field 'share_deposit_tv'", TextView.class);
        target.credit_tv = Utils.findRequiredViewAsType(source, R.id.credit_tv, "field 'credit_tv'", TextView.class);
        target.to_lease_lin = Utils.findRequiredViewAsType(source, R.id.to_lease_lin, "field 'to_lease_lin'", LinearLayout.class);
        target.to_share_lin = Utils.findRequiredViewAsType(source, R.id.to_share_lin, "field 'to_share_lin'", LinearLayout.class);
        target.to_in_day_lin = Utils.findRequiredViewAsType(source, R.id.to_in_day_lin, "field 'to_in_day_lin'", LinearLayout.class);
        target.how_credit_tv = Utils.findRequiredViewAsType(source, R.id.how_credit_tv, "field 'how_credit_tv'", TextView.class);
        target.remind_lin = Utils.findRequiredViewAsType(source, R.id.remind_lin, "field 'remind_lin'", LinearLayout.class);
        // view01 is looked up without a class, so any kind of view with this id is accepted.
        target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
        target.to_coupon_re = Utils.findRequiredViewAsType(source, R.id.to_coupon_re, "field 'to_coupon_re'", RelativeLayout.class);
        target.to_luxury_lin = Utils.findRequiredViewAsType(source, R.id.to_luxury_lin , "field 'to_luxury_lin'", LinearLayout.class);
        target.to_oil_short_lin = Utils.findRequiredViewAsType(source, R.id.to_oil_short_lin , "field 'to_oil_short_lin'", LinearLayout.class);
        target.to_oil_long_lin = Utils.findRequiredViewAsType(source, R.id.to_oil_long_lin, "field 'to_oil_long_lin'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second unbind on the same instance fails here, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the guard above trips on any later call, even if
        // nulling the fields were interrupted.
        this.target = null;

        // Dropping every view reference lets the activity's views be released; the fields must not
        // be read after this point.
        target.balance_recharge_iv = null;
        target.share_recharge_iv = null;
        target.balance_withdraw_iv = null;
        target.lease_withdraw_iv = null;
        target.convert_iv = null;
        target.share_withdraw_iv = null;
        target.balance_tv = null;
        target.lease_deposit_tv = null;
        target.share_deposit_tv = null;
        target.credit_tv = null;
        target.to_lease_lin = null;
        target.to_share_lin = null;
        target.to_in_day_lin = null;
        target.how_credit_tv = null;
        target.remind_lin = null;
        target.view01 = null;
        target.to_coupon_re = null;
        target.to_luxury_lin = null;
        target.to_oil_short_lin = null;
        target.to_oil_long_lin = null;
    }
}
