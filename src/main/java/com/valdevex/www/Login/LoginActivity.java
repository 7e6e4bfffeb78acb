/*
 * Sends an SMS code to the typed phone, then logs in with the phone and the typed code, both
 * through the one LoginService built in onCreate. Each request shows a progress dialog that its
 * success callback removes, and each passes through compose(bindToLifecycle()). After a successful
 * log-in the returned user id and phone are stored in SharedData before the screen reports
 * RESULT_OK and closes, so the caller sees them once it resumes. The back image closes without a
 * result.
 */
package com.valdevex.www.Login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Login.Bean.LoginResult;
import com.valdevex.www.Login.Bean.UserId;
import com.valdevex.www.Login.HttpService.LoginService;
import com.valdevex.www.R;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

/**
 * 登录页面: the phone gets an SMS code, and phone and code log the user in. The user is kept in
 * SharedData ("user_id", "user_phone") and the screen closes with RESULT_OK.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * msgType of the SMS code sent for logging in.
     */
    private static final int MSG_TYPE_LOGIN = 1;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.agreement_tv)
    TextView agreement_tv;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.phone_lin)
    LinearLayout phone_lin;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.code_lin)
    LinearLayout code_lin;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    private LoginService service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Built before the listeners are set, so no click can reach sendCode or login with a null
        // service.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(LoginService.class);
        code_tv.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three registered views reach here; any other id falls through the switch and is
        // ignored.
        switch (v.getId()) {
            case R.id.code_tv:
                sendCode();
                break;
            case R.id.login_btn:
                login();
                break;
            // Finishing without setResult leaves the default RESULT_CANCELED, which tells the
            // caller that no log-in happened.
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void sendCode() {
        showProgressDlg();
        // The phone is trimmed, so stray spaces typed around the number are not sent.
        Observable<Result<Object>> observable = service.sendCode(phone_edit.getText().toString().trim(), MSG_TYPE_LOGIN);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                removeProgressDlg();
                showToast("验证码已发送");
            }
        });
    }

    private void login() {
        showProgressDlg();
        Observable<LoginResult<UserId>> observable = service.login(phone_edit.getText().toString().trim(),
                code_edit.getText().toString().trim());
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<UserId>(this) {
            @Override
            protected void onHandleSuccess(UserId userId) {
                removeProgressDlg();
                // Stored before setResult and finish, so a caller reading SharedData on RESULT_OK
                // finds the new user.
                SharedData.getInstance().set("user_id", userId.getUser_id());
                SharedData.getInstance().set("user_phone", userId.getUser_phone());
                showToast("登录成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
