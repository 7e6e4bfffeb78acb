package com.valdevex.www.Util;

import android.content.Context;
import android.widget.Toast;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.activity.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one server answer. A true flag hands the payload to onHandleSuccess; a false flag
 * hands the server's message to onHandleError, which shows it; a failed request shows a network
 * error. Both failures close the screen's progress dialog.
 */
public abstract class BaseObserver<T> implements Observer<Result<T>> {
    protected Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Result<T> value) {
        if (value.isFlag()) {
            onHandleSuccess(value.getObj());
        } else {
            onHandleError(value.getMsg());
        }
    }

    protected abstract void onHandleSuccess(T t);

    protected void onHandleError(String msg) {
        removeProgress();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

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
