/*
 * Declares the HTTP API for car sharing as a Retrofit interface: each method maps to one POST path
 * relative to the base URL. All arguments go out as URL query parameters, not as a request body.
 * Each method returns an RxJava Observable that emits the server's response wrapped in Result or,
 * for the user checks, UserCodeResult. The methods are grouped by car type: short-term sharing,
 * long-term rental, fuel cars and luxury cars. Callers chain them: list stores and rules, check
 * the user, book to get a ShareOrderNo, then unlock, lock and end the order by its order number.
 */
package com.valdevex.www.Share.HttpService;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Share.Bean.CarTypeBean;
import com.valdevex.www.Share.Bean.ExistOrderBean;
import com.valdevex.www.Share.Bean.InDayCityBean;
import com.valdevex.www.Share.Bean.LuxuryCarListBean;
import com.valdevex.www.Share.Bean.LuxuryRuleListBean;
import com.valdevex.www.Share.Bean.MapStoreListBean;
import com.valdevex.www.Share.Bean.OilBookBean;
import com.valdevex.www.Share.Bean.OilLongBookBean;
import com.valdevex.www.Share.Bean.OilSelectTypeBean;
import com.valdevex.www.Share.Bean.RuleListBean;
import com.valdevex.www.Share.Bean.RulesBean;
import com.valdevex.www.Share.Bean.ShareCarCostBean;
import com.valdevex.www.Share.Bean.ShareInDayBean;
import com.valdevex.www.Share.Bean.ShareOrderDetail;
import com.valdevex.www.Share.Bean.ShareOrderNo;
import com.valdevex.www.Share.Bean.ShareStoreBean;
import com.valdevex.www.Share.Bean.StoreByCity;
import com.valdevex.www.Share.Bean.StoreDetailBean;
import com.valdevex.www.UserCenter.Bean.UserCodeResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShareService {

    // 解锁拼车车辆
    @POST("app/shareCarHandle/unlockCar")
    Observable<Result<Object>> unLockCar(@Query("order_no") String orderNo, @Query("latitude") String latitude,
                                         @Query("longitude") String longitude,
                                         @Query("device_type") int device_type);

    /**
     * 获取车辆类型(拼车)
     */
    @POST("app/shareCar/getCarByStoreId")
    Observable<Result<StoreDetailBean>> getCarByStoreId(@Query("store_id") String storeId);

    // 拼车预定
    @POST("app/shareCarOrder/doappointV2")
    Observable<Result<ShareOrderNo>> appointCar(@Query("customer_id") String customerId, @Query("fetch_store") String fetchStore,
                                                @Query("return_store") String returnStore,
                                                @Query("source_id") String sourceId, @Query("no_deductible") int deduction);

    /**
     * Asks whether the customer already has an order in use. The ExistOrderBean result is what
     * callers use to resume an order instead of booking a new one.
     */
    @POST("app/shareCar/getUsingOrderV2")
    Observable<Result<ExistOrderBean>> checkIsHaveShareOrder(@Query("customer_id") String customerId);

    // 拼车取消预定
    @POST("app/shareCarOrder/cancelAppoint")
    Observable<Result<Object>> cancelAppointCar(@Query("order_no") String orderNo);

    // 拼车结束预约
    @POST("app/shareCarOrder/endAppointV2")
    Observable<Result<Object>> endAppoint(@Query("customer_id") String customerId, @Query("order_no") String orderNo,
                                          @Query("source_id") String sourceId, @Query("latitude") String latitude,
                                          @Query("longitude") String longitude, @Query("device_type") int device_type);

    // 检测是否熄火
    @POST("app/shareCar/getAccCar")
    Observable<Result<Object>> checkIsFlameOut(@Query("source_id") String sourceId, @Query("order_no") String orderNo);

    // 拼车车辆解锁
    @POST("app/shareCar/getUnlockCarV2")
    Observable<Result<Object>> getCarUnLock(@Query("source_id") String sourceId, @Query("order_no") String orderNo,
                                            @Query("latitude") String latitude,@Query("longitude") String longtitude,
                                            @Query("device_type") int device_type);

    @POST("app/shareCarHandle/lockCar")
    Observable<Result<Object>> LockCar(@Query("order_no") String orderNo,@Query("latitude") String latitude,
                                       @Query("longitude") String longtitude, @Query("device_type") int device_type);

    /**
     * Loads one order's details by its order number, such as the ShareOrderNo returned by a
     * booking call.
     */
    @POST("app/shareCarOrder/orderDetail")
    Observable<Result<ShareOrderDetail>> getShareOrderDetail(@Query("order_no") String order_no);

    // 拼车订单金额试算
    @POST("app/shareCarOrder/getPreCost")
    Observable<Result<ShareCarCostBean>> getShareCarCost(@Query("customer_id") String custometId,@Query("order_no") String orderNo,
                                                         @Query("source_id") String sourceId);

    // 订单车辆鸣笛
    @POST("app/shareCar/getCarMingdi")
    Observable<Result<Object>> getCarBlow(@Query("deviceNum") String deviceNum, @Query("lpNum") String lpNum, @Query("url") String urlHead);


    // 订单车辆查找
    @POST("app/shareCarOrder/findCar")
    Observable<Result<Object>> doCarBlow(@Query("order_no") String orderNo,@Query("source_id") String source_id);

    // 订单车辆锁车
    @POST("app/shareCar/getCarLock")
    Observable<Result<Object>> getCarLock(@Query("deviceNum") String deviceNum, @Query("lpNum") String lpNum, @Query("url") String urlHead);

    // 检测用户状态
    @POST("app/userApi/docheckuser")
    Observable<UserCodeResult<Object>> doCheckUser(@Query("customer_id") String customerId,@Query("car_id") String carId);

    // 根据门店获取长租规则列表
    @POST("app/shareCar/getLongListByStoreCar")
    Observable<Result<RuleListBean>> getLongListByStoreCar(@Query("store_id") String storeId, @Query("type") String type,
                                                           @Query("address_city")String cityId);

    /**
     * 获取可用车辆数量
     */
    @POST("app/shareCar/list")
    Observable<Result<List<ShareStoreBean>>> getUseableCarNum();

    /**
     * 获取长租城市列表
     */
    @POST("app/shareCar/alreadyCityList")
    Observable<Result<List<InDayCityBean>>> getInDayCityList();

    /**
     * 获取门店长租车型
     */
    @POST("app/shareCar/getLongCarByStore")
    Observable<Result<List<CarTypeBean>>> getLongCarByStoreId(@Query("store_id") String storeId);


    /**
     * 获取门店长租车辆
     */
    @POST("app/shareCarOrderLong/getLongCarByStoreId")
    Observable<Result<StoreDetailBean>> getLongCarByStoreId(@Query("store_id") String storeId,
                                                             @Query("fee_setting_id") String fee_setting_id);

    /**
     * 获取长租城市的规则
     */
    @POST("app/shareCar/cityLongList")
    Observable<Result<List<RulesBean>>> getInDayRulesList(@Query("address_city") String address_city);

    /**
     * 获取长租门店列表
     */
    @POST("app/shareCar/getStoreLongByFeeSetting")
    Observable<Result<List<StoreByCity>>> getStoreLongByFeeSetting(@Query("address_city") String address_city,@Query("id") String id,
    @Query("type") String type);

    /**
     * 获取长租门店列表
     */
    @POST("app/shareCar/storeLongList")
    Observable<Result<List<ShareStoreBean>>> getInDayStoreList();

    /**
     * 长租预约
     */
    @POST("app/shareCarOrderLong/doLongAppointV2")
    Observable<Result<ShareOrderNo>> inDayAppointCar(@Query("customer_id") String customerId, @Query("fetch_store") String fetchStore,
                                                     @Query("return_store") String returnStore,
                                                     @Query("source_id") String sourceId, @Query("no_deductible") int deduction,
                                                     @Query("fee_setting_id") String fee_setting_id,@Query("latitude") String latitude,
                                                     @Query("longitude") String longitude, @Query("device_type") int device_type);



    /**
     * 单个订单的用车权限验证
     */
    @POST("app/userApi/docheckuser")
    Observable<UserCodeResult<Object>> doLongCheckUser(@Query("customer_id") String customerId,@Query("fee_setting_id") String feeSettingId,
                                                       @Query("no_deductible") int noDeductible);


    /**
     * 单个订单的用车权限验证
     */
    @POST("app/userApi/docheckuser")
    Observable<UserCodeResult<Object>> doLuxuryCheckUser(@Query("customer_id") String customerId,@Query("fee_setting_id") String feeSettingId, @Query("no_deductible") int noDeductible,
                                                         @Query("device_type") int device_type);



    /**
     * 长租解锁
     */
    @POST("app/shareCarOrderLong/doLongUseV2")
    Observable<Result<Object>> inDayUnLockCar(@Query("order_no") String orderNo,@Query("latitude") String latitude,
                                              @Query("longitude") String longitude,
                                              @Query("source_id") String sourceId, @Query("device_type") int device_type);

    /**
     * 改变长租还车门店
     */
    @POST("app/shareCar/getChangeStore")
    Observable<Result<Object>> changeReturnStore(@Query("order_no") String orderNo,@Query("change_store") String changeStore);


    /**
     * 提交审核图片
     */
    @POST("app/shareCarOrder/orderAuditImage")
    Observable<Result<Object>> orderAuditImage(@Query("customer_id") String customerId,@Query("order_no") String orderNo,
                                               @Query("source_id") String sourceId,@Query("right_image") String rightUrl,
                                               @Query("left_image") String leftUrl,@Query("driverseat_image") String headUrl,
                                               @Query("behind_image") String bodyUrl,@Query("type") int type);
    /**
     * 问题反馈
     */
    @POST("app/feedbackApi/doFeedback")
    Observable<Result<Object>> problemFeedback(@Query("userId") String userId,
                                               @Query("license_plate_number") String license_plate_number,
                                               @Query("problem_explains") String problem_explains,
                                               @Query("problem_image") String problem_image,
                                               @Query("problem_type_id") String problem_type_id);


    //获取门店列表
    @POST("app/shareOil/listShareOil")
    Observable<Result<MapStoreListBean>> getOilShareStoreList();

    //根据门店获取车辆预约信息
    @POST("app/shareOil/listRentType")
    Observable<Result<OilSelectTypeBean>> getOilRentTypeList(@Query("store_id")String storeId);

    //获取预计车辆预约价格
    @POST("app/shareCar/getOilCarByStoreId")
    Observable<Result<OilBookBean>> getOilCarByStoreId(@Query("store_id")String storeId);

    //获取长租预计价格
    @POST("app/shareOilCarOrderLong/getOilCarByStoreId")
    Observable<Result<OilLongBookBean>> getOilCarLongRentByStoreId(@Query("store_id")String storeId);

    //油车长租预约
    @POST("app/shareOilCarOrderLong/doOilLongAppoint")
    Observable<Result<ShareOrderNo>> doOilLongAppoint(@Query("customer_id") String customerId, @Query("fetch_store") String fetchStore,
                                                      @Query("return_store") String returnStore, @Query("no_deductible") int deduction,
                                                      @Query("source_id") String sourceId, @Query("share_fee_more_setting_id") String share_fee_more_setting_id,
                                                      @Query("latitude") String latitude,@Query("longitude") String longitude, @Query("device_type") int device_type);

    //执行解锁
    @POST("app/shareOilCarOrderLong/doOilLongUse")
    Observable<Result<Object>> unLockOilShareInday(@Query("order_no") String orderNo, @Query("latitude") String latitude,
                                                   @Query("longitude") String longitude,
                                                   @Query("source_id") String sourceId, @Query("device_type") int device_type);

    //检测用户
    @POST("app/userApi/docheckuser")
    Observable<UserCodeResult<Object>> doOilLongCheckUser(@Query("customer_id") String customerId,@Query("fee_more_setting_id") String feeSettingId,
                                                          @Query("car_id") String carId, @Query("fee_setting_id") int fee_setting_id);

    //油车长租变更还车门店
    @POST("app/shareOilCarOrderLong/getChangeOilStore")
    Observable<Result<Object>> getChangeOilStore(@Query("order_no") String orderNo,@Query("change_store") String changeStore);

    //获取门店列表
    @POST("app/shareCar/listShare")
    Observable<Result<MapStoreListBean>> getShareStoreListNew();

    //获取公有化门店
    @POST("app/shareCar/storeList")
    Observable<Result<List<ShareStoreBean>>> getShareStoreList();

    //获取还车门店列表
    @POST("app/shareCar/storeReturnList")
    Observable<Result<List<ShareStoreBean>>> getStoreReturnList(@Query("store_id") String storeId);

    //根据城市获取长租门店
    @POST("app/shareCar/getStoreLongByCity")
    Observable<Result<List<StoreByCity>>> getStoreLongByCity(@Query("address_city")String cityID);

    /**
     * Returns fee rules for long-term rental of fuel cars at one store. The setting type is sent
     * as a string, and the result reuses RulesBean like getInDayRulesList; the ids chosen from it
     * feed doOilLongAppoint's share_fee_more_setting_id.
     */
    @POST("app/shareOilCarOrderLong/getOilLongFeeSettingList")
    Observable<Result<List<RulesBean>>> getOilLongFeeSettingList(@Query("store_id") String storeId,
                                                                 @Query("share_fee_more_setting_type") String share_fee_more_setting_type);


    //豪车长租预约
    @POST("app/shareCarOrderLong/doLuxuryLongAppointV2")
    Observable<Result<ShareOrderNo>> doLuxuryLongAppointV2(@Query("customer_id") String customerId, @Query("fetch_store") String fetchStore,
                                                      @Query("source_id") String sourceId,
                                                      @Query("fee_setting_id") String fee_setting_id,
                                                      @Query("no_deductible") int deduction);

    /**
     * Takes no arguments and returns the long-term rental list as ShareInDayBean items. Any user-
     * or location-specific filtering must come from the server side.
     */
    @POST("app/shareCarOrderLong/getLongList")
    Observable<Result<List<ShareInDayBean>>> getShareInDay();

    /**
     * Lists the luxury cars at one store, keyed only by store_id.
     */
    @POST("app/shareOil/luxuryCar")
    Observable<Result<LuxuryCarListBean>> getLuxuryCarList(@Query("store_id") String storeId);


    /**
     * The misspelled path segment luxuryCarFeeSeeting must match the server route exactly, so it
     * cannot be corrected on this side alone. The car_type string narrows the rules to one type at
     * the given store.
     */
    @POST("app/shareOil/luxuryCarFeeSeeting")
    Observable<Result<LuxuryRuleListBean>> getLuxuryCarFeeSeeting(@Query("store_id") String storeId,
                                                                  @Query("car_type") String carType);

    /**
     * Returns luxury-car stores in a city as StoreByCity, the same element type as
     * getStoreLongByCity. The address_city value therefore comes from the city lists, such as
     * getLuxuryCarAlreadyCityList.
     */
    @POST("app/shareOil/getLuxuryCarStore")
    Observable<Result<List<StoreByCity>>> getLuxuryCarStore(@Query("address_city") String addressCity);

    /**
     * Lists the cities that offer luxury cars, reusing InDayCityBean from the long-term city list.
     * Its entries supply the address_city argument for getLuxuryCarStore.
     */
    @POST("app/shareOil/luxuryCarAlreadyCityList")
    Observable<Result<List<InDayCityBean>>> getLuxuryCarAlreadyCityList();
}
