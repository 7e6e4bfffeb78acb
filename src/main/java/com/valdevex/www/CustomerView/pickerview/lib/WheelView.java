/*
 * Draws a five-row wheel from a WheelAdapter and turns it by touch. onTouchEvent turns drag
 * distance into whole rows and hands them to setCurrentItem. setCurrentItem clamps the index,
 * stores it in currentItem, tells the changing listeners and redraws, and onDraw then paints the
 * items around currentItem. A press, then a release or cancel, bracket each drag for the scrolling
 * listeners. setAdapter sets the wheel back to item 0 without calling any changing listener.
 */
package com.valdevex.www.CustomerView.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the adapter's items: the current item in the middle row, two neighbours above and
 * below. Dragging turns it one item per row height; each change of the current item goes to the
 * changing listeners, and a drag's start and end to the scrolling listeners.
 */
public class WheelView extends View {
    /**
     * The count is odd so there is one middle row: VISIBLE_ITEMS / 2 is 2, so two rows lie above
     * the current item and two below it.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private WheelAdapter adapter;
    private int currentItem;
    /**
     * Y of the last whole-row step of the current drag; any distance under one row carries over to
     * the next move event.
     */
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Set directly rather than through setCurrentItem, so no changing listener hears of the
        // reset.
        currentItem = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamps to the adapter's range: with 10 items, 12 becomes 9 and -3 becomes 0, so a drag
        // past either end stops at the last item.
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        // If clamping gives the same index, there is no event and no redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private float rowHeight() {
        // Each row is a fifth of the view's height; a view 250 px tall gets 50 px rows.
        return (float) getHeight() / VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            // Row 2 shows currentItem, and rows 0 and 4 show currentItem - 2 and currentItem + 2;
            // an index outside the adapter leaves its row blank.
            int index = currentItem + row - VISIBLE_ITEMS / 2;
            if (index >= 0 && index < adapter.getItemsCount()) {
                paint.setColor(row == VISIBLE_ITEMS / 2 ? Color.BLACK : Color.GRAY);
                // The baseline sits at the row's top plus (rowHeight + textSize) / 2: with 50 px
                // rows and 40 px text, row 2 draws at 100 + 45 = 145.
                canvas.drawText(adapter.getItem(index), getWidth() / 2f,
                        rowHeight() * row + (rowHeight() + paint.getTextSize()) / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // An upward drag (Y falling) gives positive rows and moves to later items; the
                // cast truncates toward zero, so with 50 px rows an upward drag of 120 px gives 2.
                int rows = (int) ((lastY - event.getY()) / rowHeight());
                if (rows != 0) {
                    // lastY moves only by the rows used, so the 20 px left over counts toward the
                    // next row.
                    lastY -= rows * rowHeight();
                    setCurrentItem(currentItem + rows);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
        }
        // Returning true for every event keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }
}
