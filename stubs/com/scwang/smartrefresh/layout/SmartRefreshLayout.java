// Stand-in for SmartRefreshLayout 1.x (not served here), load-more only: pulling its list up past the list's end
// calls the OnLoadMoreListener once while load-more is enabled; finishLoadMore() ends that load.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // The stub ends the load at once, while the library's finishLoadMore waits a short delay
        // and plays the footer's finish animation first.
        loading = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && enableLoadMore && !loading && loadMoreListener != null
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(1)) {
            // The stub fires as soon as an upward drag passes the touch slop at the list's end,
            // with no footer, while the library loads only when its footer is pulled past the
            // trigger height.
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
