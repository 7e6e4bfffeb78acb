package com.valdevex.www.Buy.HttpService;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Buy.Bean.OldVechileInformation;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description:二手车界面的请求接口
 */
public interface BuyService {

    // 二手车列表(brand 品牌, price 价格区间如 "10-20", keyword 搜索的文字; "" 为不限)
    @POST("app/oldCarApi/getOldCarList")
    Observable<Result<List<OldVechileInformation>>> getOldCarList(@Query("brand") String brand, @Query("price") String price,
                                                                  @Query("keyword") String keyword);
}
