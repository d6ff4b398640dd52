/*
 * Lets the user add withdrawal accounts: an Alipay account typed into a text field, and a WeChat
 * account handled through a QR code image shown in a dialog. Each edit of the Alipay field updates
 * alipayAccount and re-evaluates the submit button. Submit sends both accounts to the presenter,
 * which replies through onAddAccountResult or showError. On success the account bean inside the
 * sticky WithdrawMoneyEvent is updated and re-posted as a sticky PayModeEvent before the screen
 * closes. The sticky WithdrawMoneyEvent also pre-fills the Alipay field, and long-pressing the QR
 * image can save it to the pictures folder on a background task.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.bean.ThreeAccountBean;
import com.jalvotec.carbehalf.model.event.PayModeEvent;
import com.jalvotec.carbehalf.model.event.WithdrawMoneyEvent;
import com.jalvotec.carbehalf.widget.CustomEditText;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ImageLoader2;
import com.jakewharton.rxbinding2.widget.RxTextView;
import org.greenrobot.eventbus.EventBus;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;
import unnamed.WithdrawAddAccountContract;
import unnamed.WithdrawAddAccountPresenter;

public class WithdrawAddAccountActivity extends ToolbarActivity<WithdrawAddAccountPresenter> implements WithdrawAddAccountContract.WithdrawAddAccountView {
    @BindView(R.id.lyt_wechat)
    AutoLinearLayout mLytWechat;
    @BindView(R.id.lyt_alipay)
    AutoLinearLayout mLytAlipay;
    @BindView(R.id.txt_add_pay_type)
    Button mTxtAddPayType;
    @BindView(R.id.txt_alipay_account)
    CustomEditText mTxtAlipayAccount;
    @BindView(R.id.img_wechat)
    ImageView mImgWechat;
    @BindView(R.id.img_alipay)
    ImageView mImgAlipay;

    /**
     * Stays null until submit, where an empty value is replaced by "".
     */
    private String wechatAccount;
    private String alipayAccount;

    /**
     * Built lazily on the first tap of the WeChat account view and reused afterwards.
     */
    private AlertDialog qrCodeDialog;
    private ImageView qrCodeImage;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_pay_type;
    }

    @Override
    protected void initEventAndData() {
        // Every text change refreshes alipayAccount and the button state. The subscription is
        // handed to the presenter through addDisposable.
        Disposable disposableAlipay = RxTextView.afterTextChangeEvents(mTxtAlipayAccount)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onTextChanged((TextViewAfterTextChangeEvent) o);
                    }

                    public void onTextChanged(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        // The text is read from the field and trimmed, so input made only of
                        // whitespace counts as empty.
                        alipayAccount = mTxtAlipayAccount.getText().toString().trim();
                        updateSubmitButton();
                    }
                });
        mPresenter.addDisposable(disposableAlipay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.withdraw_add_account);
    }

    private void updateSubmitButton() {
        // The button is enabled when at least one account is non-empty. For example, wechatAccount
        // null and alipayAccount "a" gives an enabled button.
        if (TextUtils.isEmpty(wechatAccount) && TextUtils.isEmpty(alipayAccount)) {
            mTxtAddPayType.setEnabled(false);
        } else {
            mTxtAddPayType.setEnabled(true);
        }
    }

    @Override
    public void showError(String msg) {
        hideDialog();
        ToastUtils.showReusableToast(msg);
    }

    @Override
    public void onAddAccountResult(ResultDataBean bean) {
        hideDialog();
        ToastUtils.showReusableToast(bean.msg);
        if (bean.success) {
            // Each getStickyEvent call returns the same sticky event, so these lines all modify
            // one shared account bean.
            EventBus.getDefault().getStickyEvent(WithdrawMoneyEvent.class).mThreeAccountBean.wechat_account = wechatAccount;
            EventBus.getDefault().getStickyEvent(WithdrawMoneyEvent.class).mThreeAccountBean.alipay_account = alipayAccount;
            // Example: an empty WeChat account with a non-empty Alipay account leaves the mode at
            // 2. If both are empty, the second check runs last and leaves 1.
            if (TextUtils.isEmpty(wechatAccount)) {
                EventBus.getDefault().getStickyEvent(WithdrawMoneyEvent.class).mThreeAccountBean.mSelectPayMode = 2;
            }
            if (TextUtils.isEmpty(alipayAccount)) {
                EventBus.getDefault().getStickyEvent(WithdrawMoneyEvent.class).mThreeAccountBean.mSelectPayMode = 1;
            }
            // The new sticky event wraps the same bean that was just modified.
            EventBus.getDefault().postSticky(new PayModeEvent(EventBus.getDefault().getStickyEvent(WithdrawMoneyEvent.class).mThreeAccountBean));
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawAddAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Being sticky, this runs on the main thread with the last posted WithdrawMoneyEvent as soon
     * as the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WithdrawMoneyEvent event) {

        ThreeAccountBean threeAccountBean = event.mThreeAccountBean;

        // Setting the text also fires the text-change stream, which fills alipayAccount and
        // enables the button.
        if (!TextUtils.isEmpty(threeAccountBean.alipay_account)) {
            mTxtAlipayAccount.setText(threeAccountBean.alipay_account);
        }
    }
    /**
     * Compresses the bitmap off the main thread and shows the result message back on the main
     * thread.
     */
    class SaveImageTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... params) {
            return saveBitmap(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showSaveResult(result);
        }

        protected String saveBitmap(Bitmap... params) {
            // The failure message is what gets returned if any step below throws.
            String result = "保存失败";
            try {
                String galleryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES;
                File file = new File(galleryPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file name is the current time in milliseconds plus ".jpg", so successive
                // saves get different names.
                File imageFile = new File(file, new Date().getTime() + ".jpg");
                FileOutputStream outStream = new FileOutputStream(imageFile);
                try {
                    Bitmap image = params[0];
                    // JPEG at quality 100. The finally block closes the stream even if compress or
                    // flush throws.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                } finally {
                    outStream.close();
                }
                result = "保存成功" + imageFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        protected void showSaveResult(String result) {
            Toast.makeText(getApplicationContext(), result, Toast.LENGTH_SHORT).show();
            // Turns off the drawing cache that the long-press handler turned on to capture the
            // image.
            qrCodeImage.setDrawingCacheEnabled(false);

        }
    }

    @OnClick({R.id.txt_add_pay_type, R.id.txt_wechat_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add_pay_type:
                // Null accounts are sent as "" rather than null.
                if (TextUtils.isEmpty(wechatAccount)) {
                    wechatAccount = "";
                }
                if (TextUtils.isEmpty(alipayAccount)) {
                    alipayAccount = "";
                }
                mPresenter.addPayType(UserInfoHelper.getUserId(), wechatAccount, alipayAccount);
                showDialog();
                break;
            case R.id.txt_wechat_account:
                // The QR image is loaded only when the dialog is first built, and later taps reuse
                // it.
                if (qrCodeDialog == null) {
                    View dialogView = View.inflate(this, R.layout.dialog_qrcode_view, null);
                    qrCodeImage = dialogView.findViewById(R.id.img_qrcode);
                    qrCodeImage.setOnLongClickListener(v -> {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setItems(new String[]{getResources().getString(R.string.save_picture)}, (dialog, which) -> {
                            // The drawing cache supplies a bitmap snapshot of the ImageView. It is
                            // null if the view has not been drawn, and then nothing is saved.
                            qrCodeImage.setDrawingCacheEnabled(true);
                            Bitmap imageBitmap = qrCodeImage.getDrawingCache();
                            if (imageBitmap != null) {
                                new SaveImageTask().execute(imageBitmap);
                            }
                        });
                        builder.show();
                        // Returning true consumes the long press so no normal click follows it.
                        return true;
                    });
                    qrCodeDialog = new AlertDialog.Builder(this)
                            .setView(dialogView)
                            .create();
                    ImageLoader2.load(this, "http://203.0.113.10/hq/anon/weChatAccountAuthAction.do?reqCode=authQRForConsumer",qrCodeImage);
                    TextView txtQrCode = dialogView.findViewById(R.id.txt_qr_code);
                    txtQrCode.setText("请打开微信扫一扫");
                }
                qrCodeDialog.show();
                break;
        }
    }
}
