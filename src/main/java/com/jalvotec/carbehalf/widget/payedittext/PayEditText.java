/*
 * Keeps the typed digits in a StringBuilder and mirrors its length in six equal-width cells, each
 * showing a dot while it is filled. addChar fills the next cell and deleteChar clears the last
 * one, so with single-digit input the number of dots matches the password length. The listener
 * fires when the length reaches six. After a delete, the next sixth digit fires it again.
 */
package com.jalvotec.carbehalf.widget.payedittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six masked cells for a pay password typed on a Keyboard. Filling the sixth digit reports the
 * password to the listener.
 */
public class PayEditText extends LinearLayout {
    private static final int LENGTH = 6;
    private final StringBuilder password = new StringBuilder();
    private final TextView[] cells = new TextView[LENGTH];
    private OnInputFinishedListener onInputFinishedListener;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int height = (int) (45 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.GRAY);
            cells[i] = new TextView(context);
            cells[i].setGravity(Gravity.CENTER);
            cells[i].setTextSize(20);
            cells[i].setTextColor(Color.BLACK);
            cells[i].setBackgroundDrawable(border);
            addView(cells[i], new LayoutParams(0, height, 1));
        }
    }

    /**
     * Ignored once six digits are in.
     */
    public void addChar(String value) {
        if (password.length() == LENGTH) {
            return;
        }
        password.append(value);
        // The new length minus one is the cell just filled: after the third digit, that is
        // cells[2].
        cells[password.length() - 1].setText("●");
        if (password.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    public void deleteChar() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            // After the delete, the length equals the index of the cell to clear: going from 4
            // digits down to 3 blanks cells[3].
            cells[password.length()].setText("");
        }
    }

    public String getText() {
        // Returns the real digits, not the dots shown in the cells.
        return password.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.onInputFinishedListener = listener;
    }
}
