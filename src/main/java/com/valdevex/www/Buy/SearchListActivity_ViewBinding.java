/*
 * Connects the views of a SearchListActivity (list, search box, search button text, empty-state
 * image and back button) to its fields through id lookups under a root view, and clears them again
 * in unbind. The constructor must run before unbind, which may run once.
 */
package com.valdevex.www.Buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.CustomerView.XListView.XListView;
import com.valdevex.www.R;

public class SearchListActivity_ViewBinding implements Unbinder {
  private SearchListActivity target;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    // The decor view is the topmost view of the window, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    this.target = target;

    // The list is taken from the search_lv id; a missing or wrongly typed view makes the lookup
    // throw.
    target.lv = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'lv'", XListView.class);
    target.search_re = Utils.findRequiredViewAsType(source, R.id.search_re, "field 'search_re'", RelativeLayout.class);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
    target.empty_iv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'empty_iv'", ImageView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListActivity target = this.target;
    // Throwing here stops a repeated unbind from passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views after unbinding.
    target.lv = null;
    target.search_re = null;
    target.search_edit = null;
    target.search_tv = null;
    target.empty_iv = null;
    target.back_iv = null;
  }
}
