package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/** Stand-in for RxBinding2's {@code RxView} under its shrunk name: {@code a} is {@code clicks}. */
public final class ps {

    public static Observable<Object> a(View view) {
        return RxView.clicks(view);
    }
}
