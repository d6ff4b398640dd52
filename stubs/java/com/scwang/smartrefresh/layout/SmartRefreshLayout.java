/*
 * Shows refresh and load-more as plain text lines that finishRefresh and finishLoadmore hide at
 * once, where SmartRefreshLayout draws animated header and footer views and animates them closed.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x: holds one content view. Pulling down while the content
 * is at its top starts a refresh, pulling up while it is at its end starts a load-more; each calls
 * its listener and shows a header or footer line until finishRefresh or finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mTrigger;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mLoadmoreFinished;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int mDrag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = bar(context);
        mFooter = bar(context);
    }

    private static TextView bar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(0, padding, 0, padding);
        bar.setVisibility(GONE);
        return bar;
    }

    /**
     * The header and footer lines are added only here, so in this stub a layout built in code
     * rather than inflated never shows them, unlike SmartRefreshLayout, which gives a layout
     * without its own header and footer default ones either way.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && !mLoadmoreFinished && mLoadmoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private boolean track(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDrag = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0 && !mRefreshing && !mLoading) {
                    if (dy > mTouchSlop && mEnableRefresh && !canScroll(-1)) {
                        mDrag = 1;
                    } else if (dy < -mTouchSlop && canLoadmore() && !canScroll(1)) {
                        mDrag = -1;
                    }
                }
                if (mDrag == 1) {
                    show(mHeader, dy >= mTrigger ? "释放立即刷新" : "下拉可以刷新");
                } else if (mDrag == -1) {
                    show(mFooter, -dy >= mTrigger ? "释放立即加载" : "上拉加载更多");
                }
                if (mDrag != 0 && content() != null) {
                    content().setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != 0 && content() != null) {
                    content().setTranslationY(0);
                }
                if (mDrag == 1 && dy >= mTrigger && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (mDrag == -1 && -dy >= mTrigger && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadmore();
                } else if (mDrag != 0) {
                    mHeader.setVisibility(mRefreshing ? VISIBLE : GONE);
                    mFooter.setVisibility(mLoading ? VISIBLE : GONE);
                }
                mDrag = 0;
                break;
        }
        return mDrag != 0;
    }

    private static void show(TextView bar, String text) {
        bar.setText(text);
        bar.setVisibility(VISIBLE);
    }

    private void startRefresh() {
        mRefreshing = true;
        show(mHeader, "正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        show(mFooter, "正在加载...");
        mLoadmoreListener.onLoadmore(this);
    }

    @Override
    public void setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) {
            mHeader.setBackgroundColor(getResources().getColor(colorIds[0]));
            mFooter.setBackgroundColor(getResources().getColor(colorIds[0]));
        }
        if (colorIds.length > 1) {
            mHeader.setTextColor(getResources().getColor(colorIds[1]));
            mFooter.setTextColor(getResources().getColor(colorIds[1]));
        }
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
    }

    /**
     * Posted, so it runs once the screen that asked for it has finished setting up.
     */
    @Override
    public void autoRefresh() {
        if (mEnableRefresh && !mRefreshing) {
            mRefreshing = true;
            show(mHeader, "正在刷新...");
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public void finishLoadmore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }
}
