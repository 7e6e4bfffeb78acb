/*
 * Binds the lease-type ListView of an OilChooseLeaseTypeActivity into its type_lv field and clears
 * that field again in unbind.
 */
package com.valdevex.www.Share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class OilChooseLeaseTypeActivity_ViewBinding implements Unbinder {
  private OilChooseLeaseTypeActivity target;

  @UiThread
  public OilChooseLeaseTypeActivity_ViewBinding(OilChooseLeaseTypeActivity target) {
    // With no explicit root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilChooseLeaseTypeActivity_ViewBinding(OilChooseLeaseTypeActivity target, View source) {
    this.target = target;

    target.type_lv = Utils.findRequiredViewAsType(source, R.id.type_lv, "field 'type_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilChooseLeaseTypeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_lv = null;
  }
}
