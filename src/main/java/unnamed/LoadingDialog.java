/*
 * Builds a loading dialog on BaseDialog: it inflates a layout with a progress bar and a reminder
 * text, sets a default loading message and centers the window. getReminderText lets callers
 * replace the message.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rallavel.library.R;

public class LoadingDialog extends BaseDialog {

    private ProgressBar progressBar;
    private TextView reminderText;

    public LoadingDialog(Context context) {
        super(context);

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading_progress_acfun_video, null);

        progressBar = (ProgressBar) inflate.findViewById(R.id.loading_progressBar);

        reminderText = (TextView) inflate.findViewById(R.id.tv_reminder);

        // Default loading message; callers change it through getReminderText.
        reminderText.setText("加载中...");

        setContentView(inflate);

        WindowManager.LayoutParams layoutParams = getLayoutParams();

        // Gravity is set on the params object that BaseDialog's getLayoutParams returns.
        layoutParams.gravity = Gravity.CENTER;

    }

    public TextView getReminderText() {
        return reminderText;
    }
}
