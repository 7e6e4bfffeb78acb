/*
 * Fills SelectCarTypeActivity's city_lv, store_lv and type_lv from views found by id under a root
 * view, and clears them again in unbind.
 */
package com.valdevex.www.Share.ElectricInDayShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class SelectCarTypeActivity_ViewBinding implements Unbinder {
  private SelectCarTypeActivity target;

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target) {
    // The one-argument form searches the window's decor view, which holds the content view only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarTypeActivity_ViewBinding(SelectCarTypeActivity target, View source) {
    this.target = target;

    target.city_lv = Utils.findRequiredViewAsType(source, R.id.city_lv, "field 'city_lv'", ListView.class);
    target.store_lv = Utils.findRequiredViewAsType(source, R.id.store_lv, "field 'store_lv'", ListView.class);
    target.type_lv = Utils.findRequiredViewAsType(source, R.id.type_lv, "field 'type_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarTypeActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_lv = null;
    target.store_lv = null;
    target.type_lv = null;
  }
}
