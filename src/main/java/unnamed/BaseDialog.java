package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog without a title on a transparent, centred window. Subclasses set their content view and
 * may adjust the window through getLayoutParams.
 */
public class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getLayoutParams().gravity = Gravity.CENTER;
    }

    /**
     * The window's own attributes, so changes made before show() take effect.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return getWindow().getAttributes();
    }

    /**
     * Lets the window fill the screen, as an image viewer needs.
     */
    protected void applyWindowStyle() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
