/*
 * Builds a confirm-or-cancel dialog on BaseDialog: the constructor inflates a layout with logo,
 * title, content, confirm and cancel views and sets it as the dialog content. The title, confirm
 * and cancel text views are reached through getters.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallavel.library.R;

public class SureDialog extends BaseDialog {

    private TextView sureText, cancelText, contentText, titleText;

    private ImageView logoImage;

    public SureDialog(Context context) {
        super(context);
        initViews();
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getSureText() {
        return sureText;
    }

    public TextView getCancelText() {
        return cancelText;
    }

    private void initViews() {

        // getContext is the Dialog's own context, available once super has run.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure_false, null);

        logoImage = (ImageView) inflate.findViewById(R.id.iv_logo);

        sureText = (TextView) inflate.findViewById(R.id.tv_sure);
        cancelText = (TextView) inflate.findViewById(R.id.tv_cancel);

        contentText = (TextView) inflate.findViewById(R.id.tv_content);
        // Selectable content lets the user highlight and copy the dialog's message.
        contentText.setTextIsSelectable(true);

        titleText = (TextView) inflate.findViewById(R.id.tv_title);

        setContentView(inflate);

    }

}
