/*
 * Binds a TabLayout and a ViewPager of ChooseCarActivity into its fields and releases them in
 * unbind. The lookups start from the window decor view unless a root is passed. A missing view
 * throws, and calling unbind twice throws.
 */
package com.valdevex.www.Lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class ChooseCarActivity_ViewBinding implements Unbinder {
  private ChooseCarActivity target;

  @UiThread
  public ChooseCarActivity_ViewBinding(ChooseCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCarActivity_ViewBinding(ChooseCarActivity target, View source) {
    this.target = target;

    target.tab_indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tab_indicator'", TabLayout.class);
    // The field vp is filled from the id car_viewpager, so renaming one does not rename the other.
    target.vp = Utils.findRequiredViewAsType(source, R.id.car_viewpager, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_indicator = null;
    target.vp = null;
  }
}
