/*
 * Assigns LuxurySelectStoreActivity's three ListView fields from ids under a source view, all
 * within the constructor, and clears them in unbind. unbind works only once: it drops its target
 * before nulling the fields, so a second call throws IllegalStateException.
 */
package com.valdevex.www.Share.LuxuryShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class LuxurySelectStoreActivity_ViewBinding implements Unbinder {
  private LuxurySelectStoreActivity target;

  @UiThread
  public LuxurySelectStoreActivity_ViewBinding(LuxurySelectStoreActivity target) {
    // Using the window's decor view as the root lets any id in the whole window hierarchy be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuxurySelectStoreActivity_ViewBinding(LuxurySelectStoreActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the message names
    // the field.
    target.city_lv = Utils.findRequiredViewAsType(source, R.id.city_lv, "field 'city_lv'", ListView.class);
    target.store_lv = Utils.findRequiredViewAsType(source, R.id.store_lv, "field 'store_lv'", ListView.class);
    target.type_lv = Utils.findRequiredViewAsType(source, R.id.type_lv, "field 'type_lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuxurySelectStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind fail fast.
    this.target = null;

    target.city_lv = null;
    target.store_lv = null;
    target.type_lv = null;
  }
}
