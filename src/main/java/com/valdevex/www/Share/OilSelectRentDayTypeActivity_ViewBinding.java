/*
 * Finds the ListView with id lv in OilSelectRentDayTypeActivity's layout and stores it in
 * target.lv. unbind clears both the reference to the activity and the list.
 */
package com.valdevex.www.Share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

/**
 * Binds lv of an OilSelectRentDayTypeActivity from its layout and clears it on unbind.
 */
public class OilSelectRentDayTypeActivity_ViewBinding implements Unbinder {
  private OilSelectRentDayTypeActivity target;

  @UiThread
  public OilSelectRentDayTypeActivity_ViewBinding(OilSelectRentDayTypeActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilSelectRentDayTypeActivity_ViewBinding(OilSelectRentDayTypeActivity target, View source) {
    this.target = target;

    // If the layout has no view with id lv, the lookup fails and the message names the field lv.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilSelectRentDayTypeActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before clearing its field, so the binding keeps no reference to
    // it.
    this.target = null;

    target.lv = null;
  }
}
