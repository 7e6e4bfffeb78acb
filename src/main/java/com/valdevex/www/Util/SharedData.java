package com.valdevex.www.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdevex.www.MyApplication;

/**
 * The app's stored settings and the logged-in user ("user_id", "user_phone"), kept in the
 * application's SharedPreferences. A key never set reads as "".
 */
public class SharedData {
    private static final SharedData instance = new SharedData();

    public static SharedData getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("valdevex", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * Logged in once a user id is stored.
     */
    public boolean isLogin() {
        return !getString("user_id").isEmpty();
    }
}
