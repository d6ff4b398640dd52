package unnamed;

/**
 * Stand-in for SmartRefreshLayout 1.0.x listener.OnRefreshListener under the name the code uses.
 */
public interface RefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
