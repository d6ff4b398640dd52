/*
 * Builds a dialog on BaseDialog that shows a zoomable PhotoView with a close icon. The constructor
 * inflates the layout, wires the icon to cancel the dialog, applies the window style and then sets
 * the content; callers load an image through getPhotoView.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rallavel.library.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ScaleViewDialog extends BaseDialog {

    private PhotoView photoView;

    private RelativeLayout rootLayout;

    public ScaleViewDialog(Activity context) {
        super(context);
        initViews();
    }

    public PhotoView getPhotoView() {
        return photoView;
    }

    private void initViews() {

        // context is not declared in this class, so it comes from BaseDialog, and super has
        // already run when initViews is called.
        View scaleViewLayoutFile = LayoutInflater.from(context).inflate(R.layout.dialog_scaleview, null);

        photoView = (PhotoView) scaleViewLayoutFile.findViewById(R.id.rx_scale_view);

        rootLayout = (RelativeLayout) scaleViewLayoutFile.findViewById(R.id.lyt_root);

        ImageView ivClose = (ImageView) scaleViewLayoutFile.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel rather than dismiss, so the dialog goes through its cancel path when
                // closed from the icon.
                cancel();
            }
        });
        applyWindowStyle();
        setContentView(scaleViewLayoutFile);
    }


}
