/*
 * Lays pages side by side in one row and keeps each page exactly as wide as the pager, so a scroll
 * offset divided by the width gives a page index. When a touch ends, the offset is rounded to the
 * nearest page, and setCurrent scrolls there and notifies the listener if the index changed.
 * setPages resets the index to 0 without notifying.
 */
package com.aldenor.lockScreen.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The lock screen's pager: a row of pages, each as wide as the pager; a swipe settles on the
 * nearest page.
 */
public class FeedViewPager extends HorizontalScrollView {

    /** Told when another page becomes the current one. */
    public interface PageChangeListener {
        void onPageChanged(int previous, int current);
    }

    private final LinearLayout row;
    private int current;
    private PageChangeListener listener;

    public FeedViewPager(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setPageChangeListener(PageChangeListener listener) {
        this.listener = listener;
    }

    public void setPages(List<View> pages) {
        row.removeAllViews();
        for (View page : pages) {
            // Before layout getWidth can be 0; onMeasure later sets the real width.
            row.addView(page, new LinearLayout.LayoutParams(getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        current = 0;
        scrollTo(0, 0);
    }

    public void setCurrent(int index) {
        smoothScrollTo(index * getWidth(), 0);
        if (index != current) {
            int previous = current;
            current = index;
            if (listener != null) {
                listener.onPageChanged(previous, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < row.getChildCount(); i++) {
            // Each measure pass sets every page's width to the pager's measured width.
            row.getChildAt(i).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Ending a touch on a pager with zero width changes nothing, which avoids dividing by
        // zero.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getWidth() > 0) {
            // For example, width 1080 and scrollX 1700 give 1.57, which rounds to page 2, so the
            // pager scrolls to 2160.
            setCurrent(Math.round((float) getScrollX() / getWidth()));
        }
        return handled;
    }
}
