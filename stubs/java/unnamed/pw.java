package unnamed;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

/**
 * Stand-in for RxBinding2's {@code RxTextView} under its shrunk name: {@code b} is
 * {@code afterTextChangeEvents}.
 */
public final class pw {

    public static InitialValueObservable<TextViewAfterTextChangeEvent> b(TextView view) {
        return RxTextView.afterTextChangeEvents(view);
    }
}
