package com.valdevex.www.UserCenter;

import android.content.Intent;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Share.ElectricShortShare.ShareOrderDetailActivity;
import com.valdevex.www.UserCenter.Bean.ShareInDayInfo;
import com.valdevex.www.Util.SharedData;

import io.reactivex.Observable;

/**
 * The user's short-rent share orders (electric and oil cars), listed as OrderListActivity lists
 * lease orders; a row opens the order's detail.
 */
public class ShareCarListActivity extends OrderListActivity {

    @Override
    protected String title() {
        return "共享车订单";
    }

    @Override
    protected Observable<Result<ShareInDayInfo>> page(int pageIndex) {
        return service.getShareOrderList(SharedData.getInstance().getString("user_id"), pageIndex);
    }

    @Override
    protected void open(ShareInDayInfo.DataBean order) {
        Intent intent = new Intent(this, ShareOrderDetailActivity.class);
        intent.putExtra("order_no", order.getOrderInfo().getOrder_no());
        startActivity(intent);
    }
}
