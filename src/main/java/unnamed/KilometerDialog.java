package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jalvotec.carbehalf.R;

/**
 * Asks for the current mileage. The set button goes to the listener given, which reads
 * editKilometer and hides the dialog.
 */
public class KilometerDialog extends BaseDialog {
    public EditText editKilometer;

    public KilometerDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_kilometer, null);
        editKilometer = (EditText) view.findViewById(R.id.et_kilometer);
        view.findViewById(R.id.btn_set_kilometer).setOnClickListener(listener);
        setContentView(view);
    }
}
