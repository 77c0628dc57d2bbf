/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: wraps one content view. Dragging down while the
 * content is at its top starts a refresh and shows the header; dragging up at the content's end
 * starts a load-more, unless load-more is finished. One refresh or load-more runs at a time.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View content;
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean translateContent = true;
    private boolean refreshing;
    private boolean loading;
    private boolean loadmoreFinished;
    private float downY;
    private boolean atTop;
    private boolean atEnd;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setEnableHeaderTranslationContent(boolean enable) {
        translateContent = enable;
    }

    public void setRefreshHeader(View refreshHeader) {
        if (header != null) removeView(header);
        header = refreshHeader;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    public void autoRefresh() {
        if (refreshing || loading) return;
        setRefreshing(true);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadmore() {
        loading = false;
    }

    private void setRefreshing(boolean on) {
        refreshing = on;
        if (header == null) return;
        header.setVisibility(on ? VISIBLE : GONE);
        if (content != null) content.setTranslationY(on && translateContent ? header.getHeight() : 0);
    }

    private void loadmore() {
        if (refreshing || loading || loadmoreFinished || loadmoreListener == null) return;
        loading = true;
        loadmoreListener.onLoadmore(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (content != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
                atTop = !content.canScrollVertically(-1);
                atEnd = !content.canScrollVertically(1);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float drag = (event.getY() - downY) / getResources().getDisplayMetrics().density;
                // Nothing happens until the finger lifts, and the trigger is a fixed 48dp drag; in
                // the library the header follows the finger while dragging and fires once the pull
                // passes a distance tied to the header's height.
                if (drag > 48 && atTop) {
                    autoRefresh();
                } else if (drag < -48 && atEnd) {
                    loadmore();
                }
            }
        }
        // The layout keeps every drag, even where the content takes no touch (an empty list).
        super.dispatchTouchEvent(event);
        return true;
    }
}
