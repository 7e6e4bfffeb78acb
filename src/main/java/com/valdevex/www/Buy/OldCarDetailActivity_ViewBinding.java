/*
 * Binds thirty views of an OldCarDetailActivity layout into the activity's fields and later clears
 * them, following Butterknife's Unbinder contract. A constructor looks up each view by resource id
 * in a source view. It casts the view to the field's type and assigns it straight into the
 * activity, so the activity's layout must already be set before construction. unbind releases
 * every one of those references and may be called only once per binding object. The held target
 * reference is the state both halves rely on.
 */
package com.valdevex.www.Buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.CustomerView.InfiniteViewPager;
import com.valdevex.www.R;

public class OldCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; kept so unbind can clear them, then set to null to mark
   * that the bindings are gone.
   */
  private OldCarDetailActivity target;

  @UiThread
  public OldCarDetailActivity_ViewBinding(OldCarDetailActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window; before the content view is set, the ids are not there and the first lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldCarDetailActivity_ViewBinding(OldCarDetailActivity target, View source) {
    // Stored before any lookup; if a lookup below throws, construction fails and no Unbinder is
    // handed back.
    this.target = target;

    // Each lookup throws, with the quoted description naming the field, when the id is absent or
    // the view is not of the given class. A layout change therefore surfaces here rather than
    // later as a null field.
    target.car_vp = Utils.findRequiredViewAsType(source, R.id.car_vp, "field 'car_vp'", InfiniteViewPager.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    // Resource id and field name need not match: here the id is car_number while the field is
    // car_number_tv, and the error text cites the field.
    target.car_number_tv = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'car_number_tv'", TextView.class);
    target.image_index_tv = Utils.findRequiredViewAsType(source, R.id.image_index_tv, "field 'image_index_tv'", TextView.class);
    target.image_count_tv = Utils.findRequiredViewAsType(source, R.id.image_count_tv, "field 'image_count_tv'", TextView.class);
    target.car_name_tv = Utils.findRequiredViewAsType(source, R.id.car_name_tv, "field 'car_name_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.new_price_tv = Utils.findRequiredViewAsType(source, R.id.new_car_price_tv, "field 'new_price_tv'", TextView.class);
    target.servicefee_tv = Utils.findRequiredViewAsType(source, R.id.servicefee_tv, "field 'servicefee_tv'", TextView.class);
    target.mileage_tv = Utils.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mileage_tv'", TextView.class);
    target.emission_standard_tv = Utils.findRequiredViewAsType(source, R.id.emission_standard_tv, "field 'emission_standard_tv'", TextView.class);
    target.licensing_time_tv = Utils.findRequiredViewAsType(source, R.id.licensing_time, "field 'licensing_time_tv'", TextView.class);
    target.displacement_tv = Utils.findRequiredViewAsType(source, R.id.displacement_tv, "field 'displacement_tv'", TextView.class);
    target.oper_time_tv = Utils.findRequiredViewAsType(source, R.id.oper_time_tv, "field 'oper_time_tv'", TextView.class);
    target.oper_city_tv = Utils.findRequiredViewAsType(source, R.id.oper_city_tv, "field 'oper_city_tv'", TextView.class);
    target.more_config_tv = Utils.findRequiredViewAsType(source, R.id.more_config_tv, "field 'more_config_tv'", TextView.class);
    target.owner_name_tv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'owner_name_tv'", TextView.class);
    target.owner_dict_name_tv = Utils.findRequiredViewAsType(source, R.id.owner_dict_name_tv, "field 'owner_dict_name_tv'", TextView.class);
    target.look_car_tv = Utils.findRequiredViewAsType(source, R.id.look_car_tv, "field 'look_car_tv'", TextView.class);
    target.instruction_tv = Utils.findRequiredViewAsType(source, R.id.instruction_tv, "field 'instruction_tv'", TextView.class);
    target.annual_inspection_end_time_tv = Utils.findRequiredViewAsType(source, R.id.annual_inspection_end_time_tv, "field 'annual_inspection_end_time_tv'", TextView.class);
    target.tcl_end_time_tv = Utils.findRequiredViewAsType(source, R.id.tcl_end_time_tv, "field 'tcl_end_time_tv'", TextView.class);
    target.vcl_end_time_tv = Utils.findRequiredViewAsType(source, R.id.vcl_end_time_tv, "field 'vcl_end_time_tv'", TextView.class);
    target.transfer_count_tv = Utils.findRequiredViewAsType(source, R.id.transfer_count_tv, "field 'transfer_count_tv'", TextView.class);
    target.ertifiedImage_iv = Utils.findRequiredViewAsType(source, R.id.auth_iv, "field 'ertifiedImage_iv'", ImageView.class);
    target.appearance_iv = Utils.findRequiredViewAsType(source, R.id.appearance_iv, "field 'appearance_iv'", ImageView.class);
    target.trim_iv = Utils.findRequiredViewAsType(source, R.id.trim_iv, "field 'trim_iv'", ImageView.class);
    // The view under this id must be an ImageView, since that is the type the lookup checks
    // against, whatever its id reads.
    target.engine_iv = Utils.findRequiredViewAsType(source, R.id.engine_tv, "field 'engine_iv'", ImageView.class);
    target.call_service_btn = Utils.findRequiredViewAsType(source, R.id.call_service_btn, "field 'call_service_btn'", Button.class);
    target.subscribe_btn = Utils.findRequiredViewAsType(source, R.id.subscribe_btn, "field 'subscribe_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldCarDetailActivity target = this.target;
    // A second call finds target already null and throws, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even while the
    // nulling below runs.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any activity code that
    // touches these fields afterwards sees null.
    target.car_vp = null;
    target.back_iv = null;
    target.car_number_tv = null;
    target.image_index_tv = null;
    target.image_count_tv = null;
    target.car_name_tv = null;
    target.price_tv = null;
    target.new_price_tv = null;
    target.servicefee_tv = null;
    target.mileage_tv = null;
    target.emission_standard_tv = null;
    target.licensing_time_tv = null;
    target.displacement_tv = null;
    target.oper_time_tv = null;
    target.oper_city_tv = null;
    target.more_config_tv = null;
    target.owner_name_tv = null;
    target.owner_dict_name_tv = null;
    target.look_car_tv = null;
    target.instruction_tv = null;
    target.annual_inspection_end_time_tv = null;
    target.tcl_end_time_tv = null;
    target.vcl_end_time_tv = null;
    target.transfer_count_tv = null;
    target.ertifiedImage_iv = null;
    target.appearance_iv = null;
    target.trim_iv = null;
    target.engine_iv = null;
    target.call_service_btn = null;
    target.subscribe_btn = null;
  }
}
