package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Stand-in for ButterKnife's {@code DebouncingOnClickListener} under the name the view bindings
 * use. A binding overrides either {@link #doClick} or {@link #onDebouncedClick}.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {

    @Override
    public void doClick(View v) {
        onDebouncedClick(v);
    }

    public void onDebouncedClick(View v) {
    }
}
