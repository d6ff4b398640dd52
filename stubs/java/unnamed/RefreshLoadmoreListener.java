package unnamed;

/**
 * Stand-in for SmartRefreshLayout 1.0.x listener.OnRefreshLoadmoreListener under the name the
 * code uses.
 */
public interface RefreshLoadmoreListener extends RefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
