package com.valdevex.www.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.valdevex.www.Login.LoginActivity;
import com.valdevex.www.R;
import com.valdevex.www.Util.SharedData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every screen: the top bar above the screen's own layout, toasts, the progress and alert
 * dialogs, the thread and lifecycle handling of requests, and the way to log in.
 */
public class BaseActivity extends RxAppCompatActivity {
    public static final int LOGIN_REQUEST = 1001;
    protected TextView topbar_leftbtn;
    protected TextView topbar_title;
    protected TextView topbar_rightbtn;
    private View topbar;
    private ProgressDialog progressDialog;
    private Dialog alertDialog;

    /**
     * The layout goes below the top bar, which stays hidden until a title or button is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        topbar = findViewById(R.id.topbar);
        topbar_leftbtn = findViewById(R.id.topbar_leftbtn);
        topbar_title = findViewById(R.id.topbar_title);
        topbar_rightbtn = findViewById(R.id.topbar_rightbtn);
        ViewGroup content = findViewById(R.id.content_frame);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    public void setTopBarTitle(String title, View.OnClickListener listener) {
        topbar.setVisibility(View.VISIBLE);
        topbar_title.setText(title);
        topbar_title.setOnClickListener(listener);
    }

    /**
     * The left button shows the back arrow and closes the screen.
     */
    public void setTopbarLeftBackBtn() {
        setTopbarLeftbtn(R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @param iconId picture of the button, 0 for none
     * @param textId text of the button, 0 for none
     */
    public void setTopbarLeftbtn(int iconId, int textId, View.OnClickListener listener) {
        setTopbarBtn(topbar_leftbtn, iconId, textId, listener);
    }

    public void setTopbarRightbtn(int iconId, int textId, View.OnClickListener listener) {
        setTopbarBtn(topbar_rightbtn, iconId, textId, listener);
    }

    private void setTopbarBtn(TextView button, int iconId, int textId, View.OnClickListener listener) {
        topbar.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        button.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        button.setText(textId == 0 ? "" : getString(textId));
        button.setOnClickListener(listener);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDlg() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void removeProgressDlg() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A dialog with the message and two buttons (one when cancelTextId is 0); each listener decides
     * itself whether the dialog closes (removeAlertDlg).
     */
    public void showAlertDlg(String msg, int okTextId, View.OnClickListener okListener,
                             int cancelTextId, View.OnClickListener cancelListener, boolean cancelable) {
        removeAlertDlg();
        alertDialog = new Dialog(this, R.style.NoTransDialogStyle);
        alertDialog.setContentView(R.layout.dialog_alert);
        ((TextView) alertDialog.findViewById(R.id.alert_msg_tv)).setText(msg);
        Button ok = alertDialog.findViewById(R.id.alert_ok_btn);
        ok.setText(okTextId);
        ok.setOnClickListener(okListener);
        Button cancel = alertDialog.findViewById(R.id.alert_cancel_btn);
        if (cancelTextId == 0) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(cancelTextId);
        }
        cancel.setOnClickListener(cancelListener);
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
    }

    public void removeAlertDlg() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Runs the request off the main thread, hands its answer to the main thread and drops it once
     * the screen's lifecycle ends.
     */
    public <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> lifecycle) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycle);
            }
        };
    }

    /**
     * With a user logged in, goes on to handleLogin; without one, opens the log-in screen.
     */
    public void isToLogin() {
        if (SharedData.getInstance().isLogin()) {
            handleLogin();
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
        }
    }

    /**
     * What a screen does once isToLogin finds a user.
     */
    public void handleLogin() {

    }

    /**
     * Opens the page in the phone's browser.
     */
    public void openWebView(String url, String title, boolean showTitle) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
