/*
 * Callback receiving the wheel together with the old and new values when a change is reported.
 */
package unnamed;

import com.rallavel.library.view.dialog.dialogWheel.WheelView;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);


}
