package com.valdevex.www.UserCenter.Bean;

import android.content.Context;
import android.widget.Toast;

import com.valdevex.www.activity.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one user-check answer. Code "100" hands the payload to onHandleSuccess; any other
 * code shows the server's message; a failed request shows a network error. Both failures close
 * the screen's progress dialog.
 */
public abstract class UserCodeObserver<T> implements Observer<UserCodeResult<T>> {
    protected Context context;

    public UserCodeObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(UserCodeResult<T> value) {
        if ("100".equals(value.getCode())) {
            onHandleSuccess(value.getObj());
        } else {
            removeProgress();
            Toast.makeText(context, value.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void onHandleSuccess(T t);

    @Override
    public void onError(Throwable e) {
        removeProgress();
        Toast.makeText(context, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    private void removeProgress() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).removeProgressDlg();
        }
    }
}
