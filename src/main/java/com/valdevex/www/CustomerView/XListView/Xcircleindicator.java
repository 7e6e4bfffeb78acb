/*
 * Draws a row of page dots sized from the page count, radius and interval. Setters that change the
 * size request a new layout, while colour and current page only redraw. Each circle is inset 1
 * pixel so the 2-pixel outline fits inside the measured box.
 */
package com.valdevex.www.CustomerView.XListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Page dots: one outlined circle per page in a row, the current page's circle filled.
 * Radius and interval are in pixels; colours are given as colour resource ids.
 */
public class Xcircleindicator extends View {
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageTotalCount;
    private int currentPage;
    private int circleInterval;
    private int radius;

    public Xcircleindicator(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
    }

    public void setPageTotalCount(int pageTotalCount) {
        this.pageTotalCount = pageTotalCount;
        requestLayout();
    }

    public void setFillColor(int colorRes) {
        fillPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setStrokeColor(int colorRes) {
        strokePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setCircleInterval(int circleInterval) {
        this.circleInterval = circleInterval;
        requestLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is n dots plus n-1 gaps plus 2 for the outline: 3 pages, radius 5 and interval
        // 10 give 3*20-10+2 = 52, with a height of 12. With no pages the view asks for no width.
        int width = pageTotalCount == 0 ? 0 : pageTotalCount * (2 * radius + circleInterval) - circleInterval + 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(2 * radius + 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageTotalCount; i++) {
            // The centres step by one dot plus one gap, giving 6, 26 and 46 in that example, so
            // the last circle ends at 51. A currentPage outside 0 to n-1 leaves every circle only
            // outlined.
            float cx = 1 + radius + i * (2 * radius + circleInterval);
            canvas.drawCircle(cx, 1 + radius, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
