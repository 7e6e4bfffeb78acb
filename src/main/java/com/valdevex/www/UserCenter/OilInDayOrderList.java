/*
 * Lists the user's orders page by page in a pull-to-refresh list. loadData resets to page 1,
 * requests that page for the stored user id, and replaces the adapter. loadMore asks for the next
 * page and appends it to the existing adapter. Both read and write the shared pageIndex and
 * total_page. Each server page count decides whether pulling for more stays enabled. Both requests
 * are tied to the activity lifecycle through bindToLifecycle.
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
import com.valdevex.www.UserCenter.Adapter.OilShareInDayAdapter;
import com.valdevex.www.UserCenter.Bean.OilShareInDayInfo;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

public class OilInDayOrderList extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.empty_lin)
    LinearLayout empty_lin;

    /**
     * Created only by a successful, non-empty page-1 load; loadMore appends to it, so it needs
     * that load to have happened first.
     */
    private OilShareInDayAdapter adapter;
    /**
     * One-based page number of the last page requested.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    private int total_page = 1;
    /**
     * True until the first onResume, which runs right after onCreate has already loaded, so that
     * first resume skips a duplicate request.
     */
    private boolean isFristVisible = true;
    private UserCenterService service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        setTopbarLeftBackBtn();
        setTopBarTitle("燃油车长租订单", null);
        ButterKnife.bind(this);

        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        lv.setXListViewListener(this);
        // Loading more stays off until a first page reports that further pages exist.
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(true);
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning from another screen, such as an order detail, reloads the list from page 1.
        if(!isFristVisible)
        {
            loadData();
        }
        isFristVisible = false;
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    private void loadData() {
        // A refresh always restarts at page 1, dropping any pages loaded by earlier loadMore
        // calls.
        pageIndex = 1;
        Observable<Result<OilShareInDayInfo>> ob = service.getShareOilCarLongOrderList(SharedData.getInstance().getString("user_id"), pageIndex);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<OilShareInDayInfo>(this) {
            @Override
            protected void onHandleSuccess(final OilShareInDayInfo info) {

                if (info.getData().size() > 0) {
                    adapter = new OilShareInDayAdapter(OilInDayOrderList.this, info.getData());
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent =new Intent(OilInDayOrderList.this, OilShareInDayOrderDetailActivity.class);
                            // The tapped position is shifted down by one to index the data: row
                            // position 1 opens data item 0.
                            intent.putExtra("order_no",info.getData().get(position-1).getOrderInfo().getOrder_no());
                            startActivity(intent);
                        }
                    });
                    lv.stopRefresh(true);
                    total_page = info.getPageCount();
                    // Example: a page count of 1 turns pulling for more off, and a count of 3
                    // turns it on.
                    if (total_page == 1) {
                        lv.setPullLoadEnable(false);
                    } else {
                        lv.setPullLoadEnable(true);
                    }
                }
                else
                {
                    // With no orders the adapter is removed and empty_lin is shown in place of the
                    // list.
                    lv.setAdapter(null);
                    lv.setEmptyView(empty_lin);
                    lv.stopRefresh(true);
                }
                removeProgressDlg();
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // Passing false ends the refresh animation as failed; the list keeps what it
                // showed before.
                lv.stopRefresh(false);
                removeProgressDlg();
            }
        });
    }

    private void loadMore() {
        // Advanced before the request, so the callbacks below see the page actually asked for.
        pageIndex++;
        Observable<Result<OilShareInDayInfo>> ob = service.getShareOilCarLongOrderList(SharedData.getInstance().getString("user_id"), pageIndex);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<OilShareInDayInfo>(this) {
            @Override
            protected void onHandleSuccess(OilShareInDayInfo orderInfo) {

                lv.stopLoadMore();
                total_page = orderInfo.getPageCount();
                adapter.loadMore(orderInfo.getData());
                // Example: total_page 3; after page 2 loads, pageIndex 2 ≠ 3 keeps loading on, and
                // after page 3 it is turned off.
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
                // Undoes the increment so the next pull asks for the same page again; if page 2
                // fails, pageIndex goes back to 1.
                pageIndex--;
                showToast("加载失败");
            }
        });
    }
}
