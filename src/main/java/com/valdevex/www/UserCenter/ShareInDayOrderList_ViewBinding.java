/*
 * Fills ShareInDayOrderList's list and empty-layout fields with the views found by id under a root
 * view, and later releases them. The binding keeps its target only until unbind, so one binding
 * serves one bind and one unbind.
 */
package com.valdevex.www.UserCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.CustomerView.XListView.XListView;
import com.valdevex.www.R;

/**
 * Binds the list and the empty view of ShareInDayOrderList and clears them on unbind.
 */
public class ShareInDayOrderList_ViewBinding implements Unbinder {
    private ShareInDayOrderList target;

    @UiThread
    public ShareInDayOrderList_ViewBinding(ShareInDayOrderList target) {
        // The decor view is the window's top view, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareInDayOrderList_ViewBinding(ShareInDayOrderList target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
        target.empty_lin = Utils.findRequiredViewAsType(source, R.id.empty_lin, "field 'empty_lin'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInDayOrderList target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.empty_lin = null;

    }
}
