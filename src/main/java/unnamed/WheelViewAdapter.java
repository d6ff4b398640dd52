/*
 * Contract a wheel uses to get its item count, item views and an empty view, each built from a
 * convertView and a parent in the manner of Android adapters. It also registers and unregisters
 * DataSetObserver callbacks for data changes.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    int getItemCount();

    View getItemView(int index, View convertView, ViewGroup parent);

    View getEmptyView(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

}
