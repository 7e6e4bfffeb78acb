/*
 * Assigns the four vehicle-photo ImageViews and the commit Button of UploadCarInfoActivity from a
 * root view, and unbind clears all five fields. Binding must happen after the activity's layout is
 * set, and unbind may be called only once.
 */
package com.valdevex.www.Share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdevex.www.R;

public class UploadCarInfoActivity_ViewBinding implements Unbinder {
    private UploadCarInfoActivity target;

    @UiThread
    public UploadCarInfoActivity_ViewBinding(UploadCarInfoActivity target) {
        // Delegates to the two-argument constructor with the decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadCarInfoActivity_ViewBinding(UploadCarInfoActivity target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a view of the wrong class
        // throws here and no field is left null.
        target.right_image_iv = Utils.findRequiredViewAsType(source, R.id.right_image_iv, "field 'right_image_iv'", ImageView.class);
        target.left_image_iv = Utils.findRequiredViewAsType(source, R.id.left_image_iv, "field 'left_image_iv'", ImageView.class);
        target.driverseat_image_iv = Utils.findRequiredViewAsType(source, R.id.driverseat_image_iv, "field 'driverseat_image_iv'", ImageView.class);
        target.behind_image_iv = Utils.findRequiredViewAsType(source, R.id.behind_image_iv, "field 'behind_image_iv'", ImageView.class);
        target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadCarInfoActivity target = this.target;
        // Clearing target first makes any later unbind call throw rather than null the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from keeping references to views after
        // unbinding.
        target.right_image_iv = null;
        target.left_image_iv = null;
        target.driverseat_image_iv = null;
        target.behind_image_iv = null;
        target.commit_btn = null;
    }
}
