/*
 * Looks up the activity's "lv" ListView in a root view and assigns it to the listView field, and
 * unbind clears that field so the binding cannot be reused.
 */
package com.valdevex.www.Share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class SelectShareGStoreActivity_ViewBinding implements Unbinder {
    private SelectShareGStoreActivity target;

    @UiThread
    public SelectShareGStoreActivity_ViewBinding(SelectShareGStoreActivity target) {
        // With no root given, the activity window's decor view is used, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectShareGStoreActivity_ViewBinding(SelectShareGStoreActivity target, View source) {
        this.target = target;

        // The lookup is required: if R.id.lv is missing or is not a ListView, it throws instead of
        // leaving the field null.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectShareGStoreActivity target = this.target;
        // A second unbind fails fast because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
