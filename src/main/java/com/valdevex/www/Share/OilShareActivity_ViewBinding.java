/*
 * Binds service_iv, lopoi_iv, zoom_in_re and zoom_out_re of an OilShareActivity into its fields,
 * and nulls them again in unbind.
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

public class OilShareActivity_ViewBinding implements Unbinder {
  private OilShareActivity target;

  @UiThread
  public OilShareActivity_ViewBinding(OilShareActivity target) {
    // The one-argument form searches the activity window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilShareActivity_ViewBinding(OilShareActivity target, View source) {
    this.target = target;

    target.service_iv = Utils.findRequiredViewAsType(source, R.id.service_iv, "field 'service_iv'", ImageView.class);
    target.lopoi_iv = Utils.findRequiredViewAsType(source, R.id.lopoi_iv, "field 'lopoi_iv'", ImageView.class);
    target.zoom_in_re = Utils.findRequiredViewAsType(source, R.id.zoom_in_re, "field 'zoom_in_re'", RelativeLayout.class);
    target.zoom_out_re = Utils.findRequiredViewAsType(source, R.id.zoom_out_re, "field 'zoom_out_re'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing it lets the fields be nulled after the binding is
    // marked cleared; a second call throws.
    OilShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_iv = null;
    target.lopoi_iv = null;
    target.zoom_in_re = null;
    target.zoom_out_re = null;
  }
}
