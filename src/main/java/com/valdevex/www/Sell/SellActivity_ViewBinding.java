/*
 * Binds six views of a SellActivity by resource id into its fields, among them an
 * InfiniteViewPager banner and an indicator layout, and releases them in unbind. Every view is
 * resolved at once in the constructor from one source view. unbind drops the binding's own target
 * reference first and then nulls each field, so the activity no longer holds the views.
 */
package com.valdevex.www.Sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.CustomerView.InfiniteViewPager;
import com.valdevex.www.R;

public class SellActivity_ViewBinding implements Unbinder {
    private SellActivity target;

    @UiThread
    public SellActivity_ViewBinding(SellActivity target) {
        // Uses the window's decor view as the source, which needs the activity's layout to be set
        // before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellActivity_ViewBinding(SellActivity target, View source) {
        this.target = target;

        target.know_more_tv = Utils.findRequiredViewAsType(source, R.id.know_more_tv, "field 'know_more_tv'", TextView.class);
        target.know_more_btn = Utils.findRequiredViewAsType(source, R.id.know_more_btn, "field 'know_more_btn'", Button.class);
        target.sell_btn = Utils.findRequiredViewAsType(source, R.id.sell_btn, "field 'sell_btn'", Button.class);
        target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
        // The view with this id must be an InfiniteViewPager, or the type check in the lookup
        // fails.
        target.banner_vp = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'banner_vp'", InfiniteViewPager.class);
        target.indicator_lin = Utils.findRequiredViewAsType(source, R.id.indicator_lin, "field 'indicator_lin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellActivity target = this.target;
        // Clearing target below makes any later unbind call fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.know_more_tv = null;
        target.know_more_btn = null;
        target.sell_btn = null;
        target.phone_edit = null;
        target.banner_vp = null;
        target.indicator_lin = null;
    }
}
