package com.valdevex.www.Sell.HttpService;

import com.valdevex.www.Bean.BannerBean;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Sell.Bean.ConsultPhoneBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description:卖车界面的请求接口
 */
public interface SellService {


    //获取首页的轮播图
    @POST("app/homeApi/getAppBanner")
    Observable<Result<List<BannerBean>>> getAppBanner(@Query("type") int type);

    //发送卖车申请
    @POST("app/homeApi/sell/submit")
    Observable<Result<Object>> sellSubmit(@Query("phone") String phone);

    //获取联系电话
    @POST("app/homeApi/platformSetting")
    Observable<Result<ConsultPhoneBean>> getConsultPhone();
}
