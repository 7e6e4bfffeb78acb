/*
 * Looks up the activity's ListView under the given root when constructed and nulls that field on
 * unbind, which may run only once per binding.
 */
package com.valdevex.www.Share.LuxuryShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

/**
 * Binds LuxurySelectRentDayTypeActivity's list of luxury rent terms by id and clears it on unbind.
 */
public class LuxurySelectRentDayTypeActivity_ViewBinding implements Unbinder {
  private LuxurySelectRentDayTypeActivity target;

  @UiThread
  public LuxurySelectRentDayTypeActivity_ViewBinding(LuxurySelectRentDayTypeActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuxurySelectRentDayTypeActivity_ViewBinding(LuxurySelectRentDayTypeActivity target, View source) {
    this.target = target;

    // Throws when no view with this id exists under source, naming the field in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuxurySelectRentDayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call throw.
    this.target = null;

    target.lv = null;
  }
}
