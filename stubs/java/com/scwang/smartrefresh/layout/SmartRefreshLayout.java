// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a layout around one content
// view; a pull down while the content can't scroll up calls onRefresh, a pull up while it can't
// scroll down calls onLoadMore; autoRefresh() calls onRefresh. The header or footer text shows
// until finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0;
    private static final int REFRESH = 1;
    private static final int LOAD_MORE = 2;

    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View header;
    private View footer;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RefreshLayout setRefreshHeader(ClassicsHeader header) {
        this.header = replaceEdge(this.header, header, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(ClassicsFooter footer) {
        this.footer = replaceEdge(this.footer, footer, Gravity.BOTTOM);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts a refresh; onRefresh runs from the main looper, like the real one after its animation. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        setRefreshing(true);
        handler.post(() -> {
            if (!refreshing) {
                return;
            }
            if (listener != null) {
                listener.onRefresh(this);
            } else {
                finishRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // The footer is hidden at once here; the real layout first shows its finished state and
        // animates the footer away.
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return pullFor(ev.getY() - downY) != NONE;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            // Here a drag just past the touch slop triggers on release, and the content never
            // moves. The real layout moves the content with the finger and refreshes or loads only
            // when released past the header's or footer's trigger height.
            case MotionEvent.ACTION_UP:
                int pull = pullFor(ev.getY() - downY);
                if (pull == REFRESH) {
                    setRefreshing(true);
                    listener.onRefresh(this);
                } else if (pull == LOAD_MORE) {
                    loading = true;
                    if (footer != null) {
                        footer.setVisibility(VISIBLE);
                    }
                    listener.onLoadMore(this);
                }
                return true;
            default:
                return true;
        }
    }

    /** What a vertical drag of dy pixels asks for, given where the content is. */
    private int pullFor(float dy) {
        if (listener == null || refreshing || loading || Math.abs(dy) <= touchSlop) {
            return NONE;
        }
        View content = content();
        boolean canScrollUp = content != null && content.canScrollVertically(-1);
        boolean canScrollDown = content != null && content.canScrollVertically(1);
        if (dy > 0 && enableRefresh && !canScrollUp) {
            return REFRESH;
        }
        if (dy < 0 && !canScrollDown && (enableLoadMoreWhenContentNotFull || canScrollUp)) {
            return LOAD_MORE;
        }
        return NONE;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    private View replaceEdge(View old, View edge, int gravity) {
        if (old != null) {
            removeView(old);
        }
        edge.setVisibility(GONE);
        addView(edge, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return edge;
    }
}
