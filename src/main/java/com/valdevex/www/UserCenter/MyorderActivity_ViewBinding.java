/*
 * Connects the order menu's four row fields to their views by id and clears them again in unbind.
 * The one-argument constructor searches the activity's whole window. Each lookup throws with the
 * quoted field name if the id is missing or the view is not a RelativeLayout.
 */
package com.valdevex.www.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class MyorderActivity_ViewBinding implements Unbinder {
    private MyorderActivity target;

    @UiThread
    public MyorderActivity_ViewBinding(MyorderActivity target) {
        // Uses the window's root view, so this only works after the activity has set its content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyorderActivity_ViewBinding(MyorderActivity target, View source) {
        this.target = target;

        target.lease_re = Utils.findRequiredViewAsType(source, R.id.lease_re, "field 'lease_re'", RelativeLayout.class);
        target.share_re = Utils.findRequiredViewAsType(source, R.id.share_re, "field 'share_re'", RelativeLayout.class);
        target.share_in_day_re = Utils.findRequiredViewAsType(source, R.id.share_in_day_re, "field 'share_in_day_re'", RelativeLayout.class);
        target.oil_share_in_day_re = Utils.findRequiredViewAsType(source, R.id.oil_share_in_day_re, "field 'oil_share_in_day_re'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MyorderActivity target = this.target;
        // unbind works once per instance; clearing target below makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lease_re = null;
        target.share_re = null;
        target.share_in_day_re = null;
        target.oil_share_in_day_re = null;

    }
}
