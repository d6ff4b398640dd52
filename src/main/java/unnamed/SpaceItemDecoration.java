/*
 * Sets RecyclerView item offsets: items after the first get space pixels on top, and the first
 * gets it only when includeTop is set. The last item also gets space below when includeBottom is
 * set.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A vertical gap of space pixels between list items, and optionally above the first and below
 * the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeTop;
    private final boolean includeBottom;

    /**
     * One flag covers both edges, so the gaps are either above the first and below the last item
     * together, or at neither.
     */
    public SpaceItemDecoration(int space, boolean includeEdges) {
        this(space, includeEdges, includeEdges);
    }

    public SpaceItemDecoration(int space, boolean includeTop, boolean includeBottom) {
        this.space = space;
        this.includeTop = includeTop;
        this.includeBottom = includeBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With three items, space 8 and includeTop false, the top offsets are 0, 8 and 8.
        if (position > 0 || includeTop) {
            outRect.top = space;
        }
        // This matches only the last adapter position. With a single item, position 0 is both
        // first and last, so it can get both edge gaps.
        if (includeBottom && position == state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
