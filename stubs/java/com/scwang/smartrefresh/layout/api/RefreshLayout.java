package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x api.RefreshLayout. Implemented by
 * com.scwang.smartrefresh.layout.SmartRefreshLayout.
 */
public interface RefreshLayout {

    /**
     * The first color is the header and footer background, the second their text color.
     */
    void setPrimaryColorsId(int... colorIds);

    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /**
     * Starts a refresh as if pulled, unless refresh is off or one is running.
     */
    void autoRefresh();

    void finishRefresh();

    void finishLoadmore();

    /**
     * True when all data is loaded: no further load-more starts until set back to false.
     */
    void setLoadmoreFinished(boolean finished);
}
