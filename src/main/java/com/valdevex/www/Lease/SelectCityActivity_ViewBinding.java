/*
 * Binds the city-picker screen's list, index side bar, index label and location label to the
 * activity, and nulls them once in unbind().
 */
package com.valdevex.www.Lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.CustomerView.SortListView.SideBar;
import com.valdevex.www.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    // Names differ from ids: sortListView comes from lv and dialog comes from index_tv, a
    // TextView. sideBar must be the SideBar type, or the cast check throws.
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'dialog'", TextView.class);
    target.lo_city_tv = Utils.findRequiredViewAsType(source, R.id.lo_city_tv, "field 'lo_city_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // Throws if unbind has already run, since the next line nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
    target.lo_city_tv = null;
  }
}
