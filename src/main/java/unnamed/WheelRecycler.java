/*
 * Keeps spare item views of a WheelView for reuse. recycleItems removes each child of a
 * LinearLayout whose item index falls outside a given ItemRange and files it in one of two lazily
 * created lists. The recycled list takes indexes that map to adapter items, and the overflow list
 * takes indexes outside the adapter on a non-cyclic wheel. The getters hand views back oldest
 * first, or null when a list is empty, and clearAll empties both lists.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.rallavel.library.view.dialog.dialogWheel.WheelView;

import java.util.LinkedList;
import java.util.List;

public class WheelRecycler {

    private List<View> recycledItems;

    private List<View> overflowItems;

    private WheelView wheelView;

    public WheelRecycler(WheelView wheel) {
        this.wheelView = wheel;
    }

    public int recycleItems(LinearLayout layout, int firstItem, ItemRange range) {
        int index = firstItem;

        // i advances only when a child stays, because removal shifts the next child into slot i,
        // while index advances for every child. firstItem grows only for removals at slot 0, so it
        // ends as the first kept child's index. For example, firstItem 3 with children 3 to 7 and
        // range 5 to 6 removes 3 and 4 at slot 0, giving 5, and 7 at slot 2 leaves it at 5.
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!range.contains(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                if (i == 0)
                    ++firstItem;
            } else {
                ++i;
            }
            ++index;
        }

        return firstItem;
    }

    public View getRecycledItem() {
        return pollFromCache(recycledItems);
    }


    public View getOverflowItem() {
        return pollFromCache(overflowItems);
    }

    public void clearAll() {
        if (recycledItems != null) {
            recycledItems.clear();
        }

        if (overflowItems != null) {
            overflowItems.clear();
        }

    }

    private List<View> addToCache(View view, List<View> cache) {
        // The list is created on first use and returned, so callers must store the result back
        // into their field.
        if (cache == null) {
            cache = new LinkedList<>();
        }

        cache.add(view);

        return cache;
    }

    // Items outside the adapter range go to the overflow cache unless the wheel wraps around.
    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemCount();

        // On a cyclic wheel every index counts as a real item, so the view always goes to the
        // recycled list.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            overflowItems = addToCache(view, overflowItems);
        } else {
            while (index < 0) {
                index = count + index;
            }

            int modelIndex = index % count;

            recycledItems = addToCache(view, recycledItems);
        }
    }

    private View pollFromCache(List<View> cache) {
        View result = null;

        if (cache != null && cache.size() > 0) {
            // Takes the oldest cached view, so views come back in the order they were recycled.
            result = cache.get(0);
            cache.remove(0);
        }

        return result;
    }

}
