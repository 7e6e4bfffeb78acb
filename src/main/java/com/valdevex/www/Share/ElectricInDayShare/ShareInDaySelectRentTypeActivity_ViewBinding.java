/*
 * Finds the ListView with id lv in ShareInDaySelectRentTypeActivity's view tree and stores it in
 * target.lv. unbind drops both the reference to the activity and the list.
 */
package com.valdevex.www.Share.ElectricInDayShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

/**
 * Binds ShareInDaySelectRentTypeActivity's list of rent terms by id and clears it on unbind.
 */
public class ShareInDaySelectRentTypeActivity_ViewBinding implements Unbinder {
  private ShareInDaySelectRentTypeActivity target;

  @UiThread
  public ShareInDaySelectRentTypeActivity_ViewBinding(ShareInDaySelectRentTypeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInDaySelectRentTypeActivity_ViewBinding(ShareInDaySelectRentTypeActivity target, View source) {
    this.target = target;

    // If no view with id lv exists, the lookup fails, and the message names the field lv.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInDaySelectRentTypeActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the held activity first, so the binding keeps no reference to it.
    this.target = null;

    target.lv = null;
  }
}
