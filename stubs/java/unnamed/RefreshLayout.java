package unnamed;

/**
 * Stand-in for SmartRefreshLayout 1.0.x api.RefreshLayout under the name the code uses, with
 * setColorSchemeResources for setPrimaryColorsId. Implemented by
 * com.scwang.smartrefresh.layout.SmartRefreshLayout.
 */
public interface RefreshLayout {

    /**
     * The first color is the header and footer background, the second their text color.
     */
    void setColorSchemeResources(int... colorIds);

    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    void setOnRefreshLoadmoreListener(RefreshLoadmoreListener listener);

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
