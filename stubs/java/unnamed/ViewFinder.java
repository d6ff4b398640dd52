package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Stand-in for ButterKnife's {@code butterknife.internal.Utils} under the name the view bindings
 * use, with the two extra forms they call: findRequiredView with a class, and castViewAsType.
 */
public final class ViewFinder {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castViewAsType(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
