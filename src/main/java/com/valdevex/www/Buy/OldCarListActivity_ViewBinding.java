/*
 * Connects the views of an OldCarListActivity to its fields by looking each one up by id under a
 * root view, and later clears them. Binding happens once in the constructor, and unbind reverses
 * it by nulling the same six fields.
 */
package com.valdevex.www.Buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.CustomerView.XListView.XListView;
import com.valdevex.www.CustomerView.filter.DropDownMenu;
import com.valdevex.www.R;

public class OldCarListActivity_ViewBinding implements Unbinder {
  private OldCarListActivity target;

  @UiThread
  public OldCarListActivity_ViewBinding(OldCarListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldCarListActivity_ViewBinding(OldCarListActivity target, View source) {
    this.target = target;

    // The list field is found under the mFilterContentView id, not an id named after the list. A
    // view that is missing or of another type makes the lookup throw, with the error naming "field
    // 'lv'".
    target.lv = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'lv'", XListView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.search_re = Utils.findRequiredViewAsType(source, R.id.search_re, "field 'search_re'", RelativeLayout.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.user_iv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'user_iv'", ImageView.class);
    target.message_iv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'message_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldCarListActivity target = this.target;
    // A second unbind call throws, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first leaves the binding marked as used even if a later step fails.
    this.target = null;

    target.lv = null;
    target.dropDownMenu = null;
    target.search_re = null;
    target.back_iv = null;
    target.user_iv = null;
    target.message_iv = null;
  }
}
