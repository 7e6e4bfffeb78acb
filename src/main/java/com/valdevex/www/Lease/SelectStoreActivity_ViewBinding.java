/*
 * Binds the store-picker screen's two list views, one for areas and one for stores, to the
 * activity, and clears both once in unbind(), which throws when repeated.
 */
package com.valdevex.www.Lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class SelectStoreActivity_ViewBinding implements Unbinder {
  private SelectStoreActivity target;

  @UiThread
  public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStoreActivity_ViewBinding(SelectStoreActivity target, View source) {
    this.target = target;

    target.area_lv = Utils.findRequiredViewAsType(source, R.id.area_lv, "field 'area_lv'", ListView.class);
    target.store_lv = Utils.findRequiredViewAsType(source, R.id.store_lv, "field 'store_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's two list fields become null, so nothing may use them after unbind.
    target.area_lv = null;
    target.store_lv = null;
  }
}
