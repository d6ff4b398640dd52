/*
 * Callback pair marking when a wheel's scrolling starts and when it finishes.
 */
package unnamed;

import com.rallavel.library.view.dialog.dialogWheel.WheelView;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);

}
