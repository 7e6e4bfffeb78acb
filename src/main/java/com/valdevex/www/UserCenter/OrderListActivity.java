/*
 * Pages through the user's orders in an XListView. onCreate binds the views, builds the service
 * and loads page one. Pull-to-refresh, and every return to the screen after the first, reload page
 * one with a new adapter; pull-up asks for the next page and appends it. Subclasses change only
 * title(), page() and open(), so the paging, the empty view and the load-more switch are shared by
 * every list built on it. pageIndex holds the last page loaded and decides whether load-more stays
 * enabled.
 */
package com.valdevex.www.UserCenter;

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

/**
 * The user's car-lease orders, one page at a time: pull-to-refresh (and coming back to the screen)
 * reloads page one, pull-up appends the next page, an empty first page shows empty_lin. Another
 * list of orders extends it with its own title, request and row tap.
 */
public class OrderListActivity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.lv)
    XListView lv;
    @BindView(R.id.empty_lin)
    LinearLayout empty_lin;
    protected UserCenterService service;
    private ShareInDayAdapter adapter;
    /**
     * Last page fetched: reset to 1 by every reload, raised before a load-more and lowered again
     * if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Stops onResume from loading a second time at launch, because onCreate has already called
     * loadData().
     */
    private boolean isFristVisible = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderlist);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle(title(), null);
        // Protected so a subclass's page() can use it; it has to exist before loadData() runs at
        // the end of onCreate.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        lv.setXListViewListener(this);
        lv.setPullRefreshEnable(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's header is position 0.
                open(adapter.getItem(position - 1));
            }
        });
        loadData();
    }

    protected String title() {
        return "租车订单";
    }

    protected Observable<Result<ShareInDayInfo>> page(int pageIndex) {
        return service.getLeaseOrderList(SharedData.getInstance().getString("user_id"), pageIndex);
    }

    /**
     * A lease order opens nothing.
     */
    protected void open(ShareInDayInfo.DataBean order) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFristVisible) {
            loadData();
        }
        isFristVisible = false;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        page(pageIndex).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareInDayInfo>(this) {
            @Override
            protected void onHandleSuccess(ShareInDayInfo info) {
                lv.stopLoadMore();
                adapter.loadMore(info.getData());
                // Load-more stays on while pages remain: with pageCount 3 it is 2 < 3, so on after
                // page 2, and 3 < 3, so off after page 3.
                lv.setPullLoadEnable(pageIndex < info.getPageCount());
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                lv.stopLoadMore();
                // Undoes the increment, so the next pull-up asks for the same page again.
                pageIndex--;
            }
        });
    }

    private void loadData() {
        pageIndex = 1;
        page(pageIndex).compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareInDayInfo>(this) {
            @Override
            protected void onHandleSuccess(ShareInDayInfo info) {
                lv.stopRefresh(true);
                // A new adapter replaces the old rows, so a refresh drops what earlier load-mores
                // appended instead of adding page one to them.
                adapter = new ShareInDayAdapter(OrderListActivity.this, info.getData());
                lv.setAdapter(adapter);
                // Set once the adapter is in place, so empty_lin shows only when page one came
                // back with no rows.
                lv.setEmptyView(empty_lin);
                lv.setPullLoadEnable(pageIndex < info.getPageCount());
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                lv.stopRefresh(false);
            }
        });
    }
}
