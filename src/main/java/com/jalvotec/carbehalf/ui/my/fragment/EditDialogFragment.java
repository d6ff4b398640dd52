/*
 * Shows a full-screen dialog with a title, a hinted text field, and close and save controls, and
 * hands the trimmed text to an OnSaveListener when save is tapped. onCreateDialog inflates and
 * binds the views. onActivityCreated then wires a text-change subscription that keeps the save
 * control enabled only while the trimmed text is non-empty. onDestroyView disposes that
 * subscription before releasing the bindings. The content field is refreshed by hasContent on each
 * text change, and that stored value is what save passes on.
 */
package com.jalvotec.carbehalf.ui.my.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.widget.CustomEditText;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import unnamed.AndroidUtils;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class EditDialogFragment extends RxDialogFragment {

    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_save)
    TextView mTxtSave;
    @BindView(R.id.edt_content)
    CustomEditText mEdtContent;
    /**
     * Last trimmed text seen by hasContent. Save passes this value, so it reflects the field as of
     * the latest text change.
     */
    private String content;
    private OnSaveListener saveListener;
    /**
     * Created lazily by addDisposable and cleared in onDestroyView.
     */
    private CompositeDisposable disposables;
    private String title;
    private String hint;
    Unbinder unbinder;

    public interface OnSaveListener {
        void onSave(String content);
    }

    public void setOnSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the dialog this fragment builds a full-screen theme without a title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_edit, null);
        // Binds the annotated fields to the inflated view. The returned Unbinder is released in
        // onDestroyView, and onActivityCreated, which runs after this, relies on these fields.
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view)
                .setCancelable(false);
        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each after-text-change event re-runs hasContent, so the save control is enabled only
        // when the trimmed text is non-empty. For example, typing only spaces leaves it disabled.
        Disposable disposable = RxTextView.afterTextChangeEvents(mEdtContent).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                onTextChanged((TextViewAfterTextChangeEvent) o);
            }

            public void onTextChanged(@io.reactivex.annotations.NonNull TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                mTxtSave.setEnabled(hasContent());
            }
        });

        addDisposable(disposable);
        // Title and hint are applied only when non-empty; otherwise the layout's own values stay.
        if (!TextUtils.isEmpty(title)) {
            mTxtTitle.setText(title);
        }
        if (!TextUtils.isEmpty(hint)) {
            mEdtContent.setHint(hint);
        }
    }

    private boolean hasContent() {
        // Side effect: stores the trimmed text in content for the save click to pass on.
        content = mEdtContent.getText().toString().trim();
        return !TextUtils.isEmpty(content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops the text listener before unbind nulls the views it touches.
        clearDisposables();
        unbinder.unbind();
    }

    @OnClick({R.id.img_close, R.id.txt_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_save:
                // Hides the keyboard and hands over the stored content. The dialog is not
                // dismissed here, so closing it after a save is left to the listener or the close
                // icon.
                AndroidUtils.hideSoftInput(getActivity(), mTxtSave);
                saveListener.onSave(content);
                break;
        }
    }

    private void clearDisposables() {
        if (disposables != null) {
            // clear disposes every held subscription but keeps the container usable for a later
            // addDisposable.
            disposables.clear();
        }
    }

    private void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);

    }


}
