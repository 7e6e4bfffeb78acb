package com.valdevex.www.Login.HttpService;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Login.Bean.LoginResult;
import com.valdevex.www.Login.Bean.UserId;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths resolve against the Retrofit base URL; each argument is sent as a URL query parameter, but
 * register's password goes in the form body, and a request starts only when its Observable is
 * subscribed.
 */
public interface LoginService {

    /**
     * 登陆接口
     * @param userName  手机号
     * @param code  验证码
     */
    @POST("app/homeApi/login")
    Observable<LoginResult<UserId>> login(@Query("user_name") String userName, @Query("user_code") String code);

    /**
     * 获取验证码
     * @param phoneNumber 手机号
     * @param msgType 类型
     */
    @POST("mobile/padApi/sendMsg")
    Observable<Result<Object>> sendCode(@Query("phone") String phoneNumber, @Query("msgType") int msgType);

    /**
     * 注册
     * @param userName  手机号
     * @param code 验证码
     * @param password 密码
     */
    @FormUrlEncoded
    @POST("app/homeApi/register")
    Observable<Result<UserId>> register(@Query("user_name") String userName, @Query("user_code") String code,@Field("pass_word") String password);
}
