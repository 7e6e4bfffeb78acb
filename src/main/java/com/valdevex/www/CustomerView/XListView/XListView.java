package com.valdevex.www.CustomerView.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valdevex.www.R;

/**
 * A ListView with pull-to-refresh and load-more. Its refresh header is the list's header view, so
 * item positions start at 1. Pulling the header down past its height and letting go refreshes;
 * tapping the footer, or pulling up at the end of the list, loads more.
 */
public class XListView extends ListView {

    /** Told when the user asks for a refresh or for more items. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView headerText;
    private final TextView footerText;
    private final int headerHeight;
    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private float lastY;
    /** How far the header is pulled open in this touch, in pixels. */
    private float pull;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        headerText = header.findViewById(R.id.xlistview_header_text);
        headerHeight = headerText.getLayoutParams().height;
        addHeaderView(header, null, false);
        View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        footerText = footer.findViewById(R.id.xlistview_footer_text);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
        setHeader(0, "下拉刷新");
        stopLoadMore();
        setPullLoadEnable(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    /** Shows the footer ("查看更多") while more can be loaded. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerText.setVisibility(enable ? VISIBLE : GONE);
    }

    /** Ends a refresh, whether it succeeded or not, and hides the header. */
    public void stopRefresh(boolean success) {
        refreshing = false;
        setHeader(0, "下拉刷新");
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText("查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getRawY() - lastY) / 2;
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (dy > 0 || pull > 0)) {
                    pull = Math.max(0, pull + dy);
                    setHeader((int) pull, pull >= headerHeight ? "松开刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!refreshing && pull >= headerHeight) {
                    refreshing = true;
                    setHeader(headerHeight, "正在刷新");
                    listener.onRefresh();
                }
                if (pullLoadEnable && downY - ev.getRawY() > headerHeight && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                // fall through: a pull that was not far enough goes back
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    setHeader(0, "下拉刷新");
                }
                pull = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        if (!loading) {
            loading = true;
            footerText.setText("正在加载");
            listener.onLoadMore();
        }
    }

    /** The header shows {@code text} at {@code height} pixels, or nothing at 0. */
    private void setHeader(int height, String text) {
        ViewGroup.LayoutParams params = headerText.getLayoutParams();
        params.height = height;
        headerText.setLayoutParams(params);
        headerText.setVisibility(height > 0 ? VISIBLE : GONE);
        headerText.setText(text);
    }
}
