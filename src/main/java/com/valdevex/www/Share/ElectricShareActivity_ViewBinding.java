/*
 * Looks up four views of an ElectricShareActivity in its view tree and stores them in the
 * activity's fields: service_iv, lopoi_iv, zoom_in_re and zoom_out_re. unbind later clears them
 * again. Binding happens once, in a constructor, and unbind may then be called only once.
 */
package com.valdevex.www.Share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class ElectricShareActivity_ViewBinding implements Unbinder {
  private ElectricShareActivity target;

  @UiThread
  public ElectricShareActivity_ViewBinding(ElectricShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricShareActivity_ViewBinding(ElectricShareActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source tree or the view is not of the
    // named class. The quoted string names the field in that error.
    target.service_iv = Utils.findRequiredViewAsType(source, R.id.service_iv, "field 'service_iv'", ImageView.class);
    target.lopoi_iv = Utils.findRequiredViewAsType(source, R.id.lopoi_iv, "field 'lopoi_iv'", ImageView.class);
    target.zoom_in_re = Utils.findRequiredViewAsType(source, R.id.zoom_in_re, "field 'zoom_in_re'", RelativeLayout.class);
    target.zoom_out_re = Utils.findRequiredViewAsType(source, R.id.zoom_out_re, "field 'zoom_out_re'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_iv = null;
    target.lopoi_iv = null;
    target.zoom_in_re = null;
    target.zoom_out_re = null;
  }
}
