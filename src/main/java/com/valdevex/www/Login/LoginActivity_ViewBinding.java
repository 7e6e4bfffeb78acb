/*
 * Looks up eight required views by resource id in a source view and stores each one in the
 * matching field of a LoginActivity, then sets those fields back to null when unbind is called.
 * The one-argument constructor uses the activity window's decor view as the source, and each
 * lookup throws if no view with that id exists or it has the wrong type. A binding can be unbound
 * only once.
 */
package com.valdevex.www.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the source to the window's decor view, so the activity's content view must already
    // be set when this runs or the lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", TextView.class);
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreement_tv'", TextView.class);
    target.phone_edit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phone_edit'", EditText.class);
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    target.phone_lin = Utils.findRequiredViewAsType(source, R.id.phone_lin, "field 'phone_lin'", LinearLayout.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.code_lin = Utils.findRequiredViewAsType(source, R.id.code_lin, "field 'code_lin'", LinearLayout.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_tv = null;
    target.agreement_tv = null;
    target.phone_edit = null;
    target.code_edit = null;
    target.phone_lin = null;
    target.login_btn = null;
    target.code_lin = null;
    target.back_iv = null;
  }
}
