/*
 * Builds rows of equal-width white keys from a string array and passes each tap to a single
 * listener, with the key's index and text. Each call to setKeyboardKeys replaces the earlier keys.
 * The listener may be set before or after the keys, because a tap reads the field at the moment it
 * happens.
 */
package com.jalvotec.carbehalf.widget.payedittext;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad laid out three keys to a row, in the order of setKeyboardKeys. A tap reports the
 * key's index and text.
 */
public class Keyboard extends LinearLayout {
    private OnClickKeyboardListener onClickKeyboardListener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setKeyboardKeys(String[] keys) {
        removeAllViews();
        // Each row is 50dp high; at density 3 that is 150 px.
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Index 0 always starts a row, so row is set before its first use. With 10 keys the
            // rows hold 3, 3, 3 and 1 keys, and the lone last key, with weight 1, fills its whole
            // row.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            key.setTextColor(Color.BLACK);
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(v -> {
                if (onClickKeyboardListener != null) {
                    onClickKeyboardListener.onKeyClick(position, value);
                }
            });
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // The 1 px margins let the light grey background show between the keys as divider
            // lines.
            params.setMargins(1, 1, 1, 1);
            row.addView(key, params);
        }
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.onClickKeyboardListener = listener;
    }
}
