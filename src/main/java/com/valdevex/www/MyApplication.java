package com.valdevex.www;

import android.app.Application;
import android.content.Intent;

import com.valdevex.www.activity.MainActivity;

/**
 * The application object. It is kept as a static instance so that the helpers without a context
 * (SharedData, RetrofitManager) reach the app's preferences and resources through it.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Back to the home screen: every screen above MainActivity in the task is closed.
     */
    public void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
