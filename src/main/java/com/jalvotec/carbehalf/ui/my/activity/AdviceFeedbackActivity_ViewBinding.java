/*
 * Connects AdviceFeedbackActivity to its layout. It finds the toolbar action, the input field and
 * the remaining-count label. A single lookup of the toolbar view serves both as the field and as
 * the click source. unbind clears the fields and the click listener.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdviceFeedbackActivity_ViewBinding implements Unbinder {
    private AdviceFeedbackActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View toolbarRightView;

    @UiThread
    public AdviceFeedbackActivity_ViewBinding(final AdviceFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup is shared by the field and the click handler, so the error text
        // names both.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
        // castView checks the found view against TextView and reports the field name if the type
        // does not match.
        target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
        toolbarRightView = view;
        // Clicks arrive through DebouncingOnClickListener.doClick and go to onViewClicked with no
        // arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mEdtAdvice = Utils.findRequiredViewAsType(source, R.id.edt_advice, "field 'mEdtAdvice'", CustomEditText.class);
        target.mTxtResidue = Utils.findRequiredViewAsType(source, R.id.txt_residue, "field 'mTxtResidue'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdviceFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above and throws.
        this.target = null;

        target.mToolbarRight = null;
        target.mEdtAdvice = null;
        target.mTxtResidue = null;

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
