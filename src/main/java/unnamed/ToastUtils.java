/*
 * Shows two kinds of toast. Styled toasts share one Toast object whose view is inflated again on
 * every call, with a tinted nine-patch frame, an optional icon and white text. Plain toasts are
 * ordinary platform toasts. The show* helpers use AppContext's context with a short duration and
 * an icon. The make* methods return the toast without showing it, each fixing one icon and tint
 * before delegating to buildToast. A separate long toast is kept and reused, with only its text
 * changing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallavel.library.R;

@SuppressLint("InflateParams")
public class ToastUtils {

    public static void showWarning(@NonNull String msg) {
        // AppContext.init must have run first, since getContext throws otherwise; the same holds
        // for the other show helpers.
        makeWarningToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showInfo(@NonNull String msg) {
        makeInfoToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccess(@NonNull String msg) {
        makeSuccessToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showFailure(@NonNull String msg) {
        makeFailureToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * A plain short toast, without the styled frame.
     */
    public static void showMessage(@NonNull String msg) {
        showToast(AppContext.getContext(), msg, false);
    }

    /**
     * White is the text color of every styled toast; the four colors below are the frame tints for
     * failure, info, success and warning.
     */
    @ColorInt private static final int colorWhite = Color.parseColor("#FFFFFF");
    @ColorInt private static final int colorRed = Color.parseColor("#FD4C5B");
    @ColorInt private static final int colorBlue = Color.parseColor("#3F51B5");
    @ColorInt private static final int colorGreen = Color.parseColor("#388E3C");
    @ColorInt private static final int colorAmber = Color.parseColor("#FFA900");

    @CheckResult
    public static Toast makeWarningToast(@NonNull Context context, @NonNull String msg, int duration, boolean withIcon) {
        return buildToast(context, msg,
                getDrawableCompat(context, R.drawable.ic_error_outline_white_48dp),
                colorWhite, colorAmber, duration, withIcon, true);
    }

    @CheckResult
    public static Toast makeInfoToast(@NonNull Context context, @NonNull String msg, int duration, boolean withIcon) {
        return buildToast(context, msg,
                getDrawableCompat(context, R.drawable.ic_info_outline_white_48dp),
                colorWhite, colorBlue, duration, withIcon, true);
    }

    @CheckResult
    public static Toast makeSuccessToast(@NonNull Context context, @NonNull String msg, int duration, boolean withIcon) {
        return buildToast(context, msg,
                getDrawableCompat(context, R.drawable.ic_check_white_48dp),
                colorWhite, colorGreen, duration, withIcon, true);
    }

    @CheckResult
    public static Toast makeToast(@NonNull Context context, @NonNull String msg) {
        // Defaults to the failure style, with short duration and an icon.
        return makeFailureToast(context, msg, Toast.LENGTH_SHORT, true);
    }

    @CheckResult
    public static Toast makeFailureToast(@NonNull Context context, @NonNull String msg, int duration, boolean withIcon) {
        return buildToast(context, msg,
                getDrawableCompat(context, R.drawable.ic_clear_white_48dp),
                colorWhite, colorRed, duration, withIcon, true);
    }

    /**
     * toastInstance is shared by every buildToast call, so a later styled toast replaces the view
     * and duration of any earlier one still held. longToast is used only by showReusableToast.
     */
    private static Toast toastInstance, longToast;

    @CheckResult
    public static Toast buildToast(@NonNull Context context, @NonNull String msg, Drawable icon, @ColorInt int textColor, @ColorInt int tintColor, int duration, boolean withIcon, boolean shouldTint) {
        // Created once with the application context of the first context passed, so no activity
        // is kept; later contexts only inflate the layout and load drawables.
        if (toastInstance == null) {
            toastInstance = new Toast(context.getApplicationContext());
        }

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh view is inflated on every call, so apart from the Toast object nothing carries
        // over between messages.
        View toastLayout = inflater.inflate(R.layout.toast_layout, null);

        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);
        Drawable drawableFrame;

        // Every make* method passes true; false keeps the frame drawable's own colors.
        if (shouldTint) {
            drawableFrame = getTintedFrame(context, tintColor);
        } else {
            drawableFrame = getDrawableCompat(context, R.drawable.toast_frame);
        }
        setBackgroundCompat(toastLayout, drawableFrame);

        if (withIcon) {
            // This throws before setView, so the shared toast keeps whatever view it had from the
            // previous call.
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // The icon is set as the ImageView's background, so it stretches to the view's bounds.
            setBackgroundCompat(toastIcon, icon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setTextColor(textColor);
        toastTextView.setText(msg);
        toastTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        toastInstance.setView(toastLayout);
        toastInstance.setDuration(duration);

        return toastInstance;
    }

    public static final Drawable getTintedFrame(@NonNull Context context, @ColorInt int tintColor) {
        // The cast requires toast_frame to load as a nine-patch. SRC_IN keeps the frame's alpha
        // and replaces its colors with tintColor, so the shape stays and is filled with one color.
        final NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawableCompat(context, R.drawable.toast_frame);
        toastDrawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        return toastDrawable;
    }

    public static final void setBackgroundCompat(@NonNull View view, Drawable drawable) {
        // setBackground exists from Jelly Bean; older levels use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static final Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawable) {
        // Context.getDrawable exists from Lollipop; older levels go through Resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(drawable);
        } else {
            return context.getResources().getDrawable(drawable);
        }
    }

    public static void showToast(Context context, String msg, boolean isLong) {
        // Creates a new platform toast on each call, and isLong picks the long duration over the
        // short one.
        if (isLong)
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    public static void showReusableToast(String msg) {
        // Created once with the application context on the first call; later calls only swap the
        // text, so repeated calls update one toast instead of creating more.
        if (longToast == null)
            longToast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_LONG);
        else
            longToast.setText(msg);
        longToast.show();
    }


}
