/*
 * Binds nineteen views of the BookCarActivity layout into that activity's fields and clears them
 * again. The one-argument constructor looks the views up under the window's decor view, while the
 * two-argument one accepts any root view. unbind nulls each field and may run only once, because a
 * second call finds target null and throws.
 */
package com.valdevex.www.Lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class BookCarActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and so marks the bindings as cleared.
   */
  private BookCarActivity target;

  @UiThread
  public BookCarActivity_ViewBinding(BookCarActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The view passed as source must contain all nineteen ids with matching view types, because any
   * lookup that finds no view, or a view of another type, throws.
   */
  @UiThread
  public BookCarActivity_ViewBinding(BookCarActivity target, View source) {
    this.target = target;

    // The quoted string names the field for the Butter Knife error message when the lookup fails.
    target.picker_time_re = Utils.findRequiredViewAsType(source, R.id.picker_time_re, "field 'picker_time_re'", RelativeLayout.class);
    target.lease_time_re = Utils.findRequiredViewAsType(source, R.id.lease_time_re, "field 'lease_time_re'", RelativeLayout.class);
    target.lease_day_tv = Utils.findRequiredViewAsType(source, R.id.lease_day_tv, "field 'lease_day_tv'", TextView.class);
    target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    target.day_tv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'day_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.g_date_tv = Utils.findRequiredViewAsType(source, R.id.g_date_tv, "field 'g_date_tv'", TextView.class);
    target.g_day_tv = Utils.findRequiredViewAsType(source, R.id.g_day_tv, "field 'g_day_tv'", TextView.class);
    target.g_time_tv = Utils.findRequiredViewAsType(source, R.id.g_time_tv, "field 'g_time_tv'", TextView.class);
    target.city_name_tv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'city_name_tv'", TextView.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.g_city_name_tv = Utils.findRequiredViewAsType(source, R.id.g_city_name_tv, "field 'g_city_name_tv'", TextView.class);
    target.g_store_name_tv = Utils.findRequiredViewAsType(source, R.id.g_store_name_tv, "field 'g_store_name_tv'", TextView.class);
    target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
    target.car_info_tv = Utils.findRequiredViewAsType(source, R.id.car_info_tv, "field 'car_info_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.g_time_re = Utils.findRequiredViewAsType(source, R.id.g_time_re, "field 'g_time_re'", RelativeLayout.class);
    target.car_iv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'car_iv'", ImageView.class);
    // Last lookup: every field bound in this constructor also has to be nulled in unbind, or the
    // view stays referenced.
    target.book_btn = Utils.findRequiredViewAsType(source, R.id.book_btn, "field 'book_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps access to the activity after this.target is cleared below.
    BookCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views means any later unbind call hits the guard
    // above.
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to the constructor must
    // be added here as well.
    target.picker_time_re = null;
    target.lease_time_re = null;
    target.lease_day_tv = null;
    target.date_tv = null;
    target.day_tv = null;
    target.time_tv = null;
    target.g_date_tv = null;
    target.g_day_tv = null;
    target.g_time_tv = null;
    target.city_name_tv = null;
    target.store_name_tv = null;
    target.g_city_name_tv = null;
    target.g_store_name_tv = null;
    target.car_name_tv = null;
    target.car_info_tv = null;
    target.price_tv = null;
    target.g_time_re = null;
    target.car_iv = null;
    target.book_btn = null;
  }
}
