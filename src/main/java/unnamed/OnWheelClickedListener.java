/*
 * Callback receiving the wheel and the index of the item reported as clicked.
 */
package unnamed;

import com.rallavel.library.view.dialog.dialogWheel.WheelView;

public interface OnWheelClickedListener {

    void onClicked(WheelView wheel, int itemIndex);

}
