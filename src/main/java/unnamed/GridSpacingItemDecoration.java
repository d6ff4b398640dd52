package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps in a grid of spanCount columns: between columns when betweenColumns, between rows
 * when betweenRows. The gap is 10dp.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final boolean betweenColumns;
    private final boolean betweenRows;

    public GridSpacingItemDecoration(int spanCount, boolean betweenColumns, boolean betweenRows) {
        this.spanCount = spanCount;
        this.betweenColumns = betweenColumns;
        this.betweenRows = betweenRows;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = (int) (10 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (betweenColumns) {
            // Each column gives up the same total width: with 2 columns, right 5dp and left 5dp.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        if (betweenRows && position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
