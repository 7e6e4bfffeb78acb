/*
 * Shows the current user's day-rental share orders in a pull-to-refresh XListView, fetched page by
 * page from UserCenterService using the user_id kept in SharedData. loadData requests page 1,
 * builds a new adapter and row click handler, and decides from the server's page count whether
 * pull-to-load-more is allowed. loadMore requests the next page and appends it through the
 * adapter. If that request fails, it steps pageIndex back. The two share pageIndex, total_page and
 * adapter. Pull-to-load starts disabled, so loadMore can only run after loadMore or a non-empty
 * loadData has enabled it.
 */
package com.valdevex.www.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.XListView.XListView;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.Adapter.ShareInDayAdapter;
import com.valdevex.www.UserCenter.Bean.ShareInDayInfo;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

public class ShareInDayOrderList extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.empty_lin)
    LinearLayout empty_lin;
    /**
     * The 1-based number of the last page requested; loadData resets it to 1 and loadMore moves it
     * forward.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    /**
     * The page count last reported by the server; it decides whether more pages can be pulled.
     */
    private int total_page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        setTopbarLeftBackBtn();
        setTopBarTitle("天天租订单", null);
        ButterKnife.bind(this);
        // Must be created before loadData below, which calls the service directly.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        lv.setXListViewListener(this);
        // Off until a first page reports that more than one page exists.
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(true);
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Skips the onResume that follows onCreate, which has already loaded, so later resumes reload
     * page 1.
     */
    private boolean isFristVisible = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFristVisible) {
            loadData();
        }
        isFristVisible = false;
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    private ShareInDayAdapter adapter;
    private UserCenterService service;


    private void loadData() {
        pageIndex = 1;
        // Always asks for page 1, so a refresh or resume replaces the list rather than extending
        // it.
        Observable<Result<ShareInDayInfo>> ob = service.getShareInDayOrderList(SharedData.getInstance().getString("user_id"), pageIndex);
        ob.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<ShareInDayInfo>(this) {
                    @Override
                    protected void onHandleSuccess(ShareInDayInfo shareCarInfo) {
                        if (shareCarInfo.getData().size() > 0) {
                            // A fresh adapter on each successful refresh drops rows that earlier
                            // loadMore calls appended.
                            adapter = new ShareInDayAdapter(ShareInDayOrderList.this, shareCarInfo.getData());
                            lv.setAdapter(adapter);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The position includes the list's header row, so tapping the
                                    // first order gives position 1 and data index 0. Car type 3
                                    // only shows a toast, 0 and 1 open different detail screens,
                                    // and any other type does nothing.
                                    if (shareCarInfo.getData().get(position - 1).getCar_type() == 3) {
                                        showToast("无效订单");
                                    } else if (shareCarInfo.getData().get(position - 1).getCar_type() == 0) {
                                        Intent intent = new Intent(ShareInDayOrderList.this, ShareInDayOrderDetailActivity.class);
                                        intent.putExtra("order_no", shareCarInfo.getData().get(position - 1).getOrderInfo().getOrder_no());
                                        startActivity(intent);
                                    } else if (shareCarInfo.getData().get(position - 1).getCar_type() == 1) {
                                        Intent intent = new Intent(ShareInDayOrderList.this, LuxuryOrderDetailActivity.class);
                                        intent.putExtra("order_no", shareCarInfo.getData().get(position - 1).getOrderInfo().getOrder_no());
                                        startActivity(intent);
                                    }
                                }
                            });
                            lv.stopRefresh(true);
                            // For example, a page count of 1 keeps load-more off, while 3 turns it
                            // on.
                            total_page = shareCarInfo.getPageCount();
                            if (total_page == 1) {
                                lv.setPullLoadEnable(false);
                            } else {
                                lv.setPullLoadEnable(true);
                            }
                        } else {
                            // An empty first page drops the rows shown before and shows empty_lin
                            // in place of the list.
                            lv.setAdapter(null);
                            lv.setEmptyView(empty_lin);
                            lv.stopRefresh(true);
                        }
                        // Removes the progress dialog on the empty and non-empty paths alike.
                        removeProgressDlg();
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // The false argument marks the refresh as failed, so the list header can
                        // stop in that state.
                        lv.stopRefresh(false);
                        removeProgressDlg();
                    }
                });
    }

    /**
     * <p>加载更多的方法</p>
     */
    private void loadMore() {
        // Advanced before the request so that the error path can undo it.
        pageIndex++;
        Observable<Result<ShareInDayInfo>> ob = service.getShareInDayOrderList(SharedData.getInstance().getString("user_id"), pageIndex);
        ob.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<ShareInDayInfo>(this) {
                    @Override
                    protected void onHandleSuccess(ShareInDayInfo orderInfo) {
                        lv.stopLoadMore();
                        total_page = orderInfo.getPageCount();
                        // Appends to the existing adapter, which exists because load-more is only
                        // enabled after a successful non-empty load.
                        adapter.loadMore(orderInfo.getData());
                        // For example, with a page count of 3, the pull that loads page 3 makes
                        // pageIndex equal 3 and turns load-more off.
                        if (total_page == pageIndex) {
                            lv.setPullLoadEnable(false);
                        } else {
                            lv.setPullLoadEnable(true);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        lv.stopLoadMore();
                        // Restores the previous page number so the next pull asks for the same
                        // page again.
                        pageIndex--;
                        showToast("加载失败");
                    }
                });
    }


}
