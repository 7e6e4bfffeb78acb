package com.valdevex.www.UserCenter.HttpService;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Lease.Bean.PrepayIdBean;
import com.valdevex.www.Lease.Bean.PrepayResult;
import com.valdevex.www.UserCenter.Bean.AliSign;
import com.valdevex.www.UserCenter.Bean.CouponBean;
import com.valdevex.www.UserCenter.Bean.InDayEndOrderBean;
import com.valdevex.www.UserCenter.Bean.LotteryResultBean;
import com.valdevex.www.UserCenter.Bean.OilInDayOrderDetail;
import com.valdevex.www.UserCenter.Bean.OilShareInDayInfo;
import com.valdevex.www.UserCenter.Bean.OrderNoBean;
import com.valdevex.www.UserCenter.Bean.ShareDepositInfo;
import com.valdevex.www.UserCenter.Bean.ShareInDayInfo;
import com.valdevex.www.UserCenter.Bean.WalletInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's wallet, coupons, deposit recharge and orders.
 */
public interface UserCenterService {

    // 获取余额和押金
    @POST("app/userApi/getUserBalanceDeposit")
    Observable<Result<WalletInfo>> getUserBalanceDeposit(@Query("customer_id") String customerId);

    // 检测能否提现(type 0 租车押金, 1 共享押金)
    @POST("app/userApi/checkCanWithdraw")
    Observable<Result<Object>> checkCanWithdraw(@Query("customer_id") String customerId, @Query("type") int type);

    // 我的优惠券
    @POST("app/userApi/getMyCouponList")
    Observable<Result<List<CouponBean>>> getMyCouponList(@Query("customer_id") String userId);

    // 抽奖(抽中的优惠券放入我的优惠券)
    @POST("app/userApi/doLottery")
    Observable<Result<LotteryResultBean>> doLottery(@Query("customer_id") String customerId);

    // 获取需充值的共享押金
    @POST("app/userApi/getNeedShareDeposit")
    Observable<Result<ShareDepositInfo>> getNeedShareDeposit(@Query("customer_id") String customerId);

    // 生成共享押金充值订单(payType 0 支付宝, 1 微信)
    @POST("app/userApi/creatShareDepositNo")
    Observable<Result<OrderNoBean>> creatShareDepositNo(@Query("customer_id") String customerId, @Query("money") String money,
                                                        @Query("payType") int payType);

    // 生成余额充值订单(payType 0 支付宝, 1 微信)
    @POST("app/userApi/creatBalanceRechargeNo")
    Observable<Result<OrderNoBean>> creatBalanceRechargeNo(@Query("customer_id") String customerId, @Query("money") String money,
                                                           @Query("payType") int payType);

    // 提现(type lease 租车押金, share 共享押金, balance 余额)
    @POST("app/userApi/doWithdraw")
    Observable<Result<Object>> doWithdraw(@Query("customer_id") String customerId, @Query("type") String type,
                                          @Query("money") String money);

    // 微信预支付
    @POST("app/payApi/getPrepayId")
    Observable<PrepayResult<PrepayIdBean>> getPrepayId(@Query("order_no") String orderNo, @Query("money") String money,
                                                       @Query("subject") String subject, @Query("type") String type);

    // 支付宝签名
    @POST("app/payApi/getAliSign")
    Observable<Result<AliSign>> getALiSign(@Query("order_no") String orderNo, @Query("money") String money,
                                           @Query("subject") String subject, @Query("type") String type);

    // 天天租订单列表
    @POST("app/shareCarOrderLong/orderList")
    Observable<Result<ShareInDayInfo>> getShareInDayOrderList(@Query("customer_id") String customerId,
                                                              @Query("pageIndex") int pageIndex);

    // 天天租订单详情
    @POST("app/shareCarOrderLong/orderDetail")
    Observable<Result<OilInDayOrderDetail>> getShareInDayOrderDetail(@Query("order_no") String orderNo);

    // 共享车(短租)订单列表
    @POST("app/shareCarOrder/orderList")
    Observable<Result<ShareInDayInfo>> getShareOrderList(@Query("customer_id") String customerId,
                                                         @Query("pageIndex") int pageIndex);

    // 租车订单列表
    @POST("app/leaseOrder/orderList")
    Observable<Result<ShareInDayInfo>> getLeaseOrderList(@Query("customer_id") String customerId,
                                                         @Query("pageIndex") int pageIndex);

    // 燃油车长租订单列表
    @POST("app/shareOilCarOrderLong/orderList")
    Observable<Result<OilShareInDayInfo>> getShareOilCarLongOrderList(@Query("customer_id") String customerId,
                                                                      @Query("pageIndex") int pageIndex);

    // 燃油车长租订单详情
    @POST("app/shareOilCarOrderLong/orderDetail")
    Observable<Result<OilInDayOrderDetail>> getShareOilCarLongOrderDetail(@Query("order_no") String orderNo);

    // 燃油车长租开始用车
    @POST("app/shareOilCarOrderLong/doOilLongUse")
    Observable<Result<Object>> doOilLongUse(@Query("order_no") String orderNo, @Query("source_id") String carId);

    // 燃油车长租还车前检测位置
    @POST("app/shareOilCarOrderLong/checkPosition")
    Observable<Result<Object>> oilLongOrdercheckPosition(@Query("customer_id") String userId, @Query("order_no") String orderNo,
                                                         @Query("source_id") String sourceId, @Query("latitude") String latitude,
                                                         @Query("longitude") String longitude, @Query("device_type") int device_type);

    // 燃油车长租还车(先经度后纬度)
    @POST("app/shareOilCarOrderLong/doOilCarLongEndAppoint")
    Observable<Result<InDayEndOrderBean>> doOilCarLongEndAppoint(@Query("order_no") String orderNo, @Query("longitude") String longitude,
                                                                 @Query("latitude") String latitude, @Query("device_type") int device_type);

    // 订单车辆锁车
    @POST("app/shareCarHandle/lockCar")
    Observable<Result<Object>> LockCar(@Query("order_no") String orderNo, @Query("latitude") String latitude,
                                       @Query("longitude") String longitude, @Query("device_type") int device_type);

    // 订单车辆解锁
    @POST("app/shareCarHandle/unlockCar")
    Observable<Result<Object>> unLockCar(@Query("order_no") String orderNo, @Query("latitude") String latitude,
                                         @Query("longitude") String longitude, @Query("device_type") int device_type);

    // 订单车辆查找
    @POST("app/shareCarOrder/findCar")
    Observable<Result<Object>> doCarBlow(@Query("order_no") String orderNo, @Query("source_id") String source_id);
}
