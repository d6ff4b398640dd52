/*
 * Password and linked-account settings: four rows open the login and payment password screens, and
 * three status labels bind or unbind a WeChat, QQ or Weibo login. On create it asks the presenter
 * for the user's linked tokens and shows a progress dialog until showThreeAccountInfo marks each
 * label as bound or not bound. Tapping a label compares its text with the not-bound string. On a
 * match, UMShareAPI authorizes with that platform and authListener sends the returned token to
 * bindThreeAccount; otherwise a confirmation dialog leads to unbindThreeAccount. currentPlatform
 * records the platform in progress, and the bind and unbind results use it to pick the label to
 * update.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.AccountThreeBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;
import unnamed.ThreeAccountContract;
import unnamed.ThreeAccountPresenter;
import unnamed.ToastUtils;
import unnamed.UserInfoHelper;

/**
 * @description:密码设置
 */
public class SettingPasswordActivity extends ToolbarActivity<ThreeAccountPresenter> implements
    ThreeAccountContract.View {

  @BindView(R.id.txt_wechat_account) TextView mTxtWechatAccount;
  @BindView(R.id.txt_wechat_status) TextView mTxtWechatStatus;
  @BindView(R.id.txt_qq_account) TextView mTxtQqAccount;
  @BindView(R.id.txt_qq_status) TextView mTxtQqStatus;
  @BindView(R.id.txt_weibo_account) TextView mTxtWeiboAccount;
  @BindView(R.id.txt_weibo_status) TextView mTxtWeiboStatus;
  /**
   * Created by authorize on first use.
   */
  private UMShareAPI shareApi;
  /**
   * Set on each status tap and again when authorization completes. showBindResult and
   * showUnbindResult read it to pick the label, so it must name the platform of the request just
   * answered.
   */
  private SHARE_MEDIA currentPlatform;
  /**
   * Reused body for the bind request; it is cleared each time, so it holds only id plus the one
   * token key of the platform just authorized.
   */
  private Map<String,Object> requestParams = new HashMap<>();

  @Override protected int getLayout() {
    return R.layout.activity_setting_password;
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override protected void initEventAndData() {

  }

  public static void launch(Context context){
    Intent intent = new Intent(context,SettingPasswordActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mToolbarTitle.setText("设置");
    // The progress dialog stays up until showThreeAccountInfo or showError calls hideDialog.
    mPresenter.queryThreeAccount(UserInfoHelper.getUserId());
    showDialog();
  }

  @OnClick({ R.id.lyt_reset_password, R.id.lyt_set_pay_password,
          R.id.lyt_reset_pay_password, R.id.lyt_alter_pay_password,R.id.txt_wechat_status,
          R.id.txt_qq_status,R.id.txt_weibo_status })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lyt_reset_password:
        ResetPasswordActivity.start(this);
        break;
      case R.id.lyt_set_pay_password:
        SetPayPasswordActivity.launch(this);

        break;
      case R.id.lyt_reset_pay_password:
        ResetPayPasswordActivity.start(this);
        break;
      case R.id.lyt_alter_pay_password:
        AlterPayPasswordActivity.start(this);
        break;
      case R.id.txt_wechat_status:
        // The label's current text is the only record of bind state here. It must equal the
        // not-bound string for a tap to start authorization; any other text, including the bound
        // string, leads to unbind.
        currentPlatform = SHARE_MEDIA.WEIXIN;
        if(mTxtWechatStatus.getText().equals(getString(R.string.three_account_no_bind))){
          authorize(this, SHARE_MEDIA.WEIXIN, authListener);
        }else {
          // The type string sent for unbinding differs per platform: "wechat", "qq" and "sina".
          unbindAccount("wechat");
        }
        break;
      case R.id.txt_qq_status:
        currentPlatform = SHARE_MEDIA.QQ;
        if(mTxtQqStatus.getText().equals(getString(R.string.three_account_no_bind))){
          authorize(this, SHARE_MEDIA.QQ, authListener);
        }else {
          unbindAccount("qq");
        }
        break;
      case R.id.txt_weibo_status:
        currentPlatform = SHARE_MEDIA.SINA;
        if(mTxtWeiboStatus.getText().equals(getString(R.string.three_account_no_bind))){
          authorize(this, SHARE_MEDIA.SINA, authListener);
        }else {
          unbindAccount("sina");
        }
        break;
      default:
        break;
    }
  }

  /**
   * The progress dialog opens when the SDK starts and closes on every outcome: completion, error
   * or cancel.
   */
  public UMAuthListener authListener = new UMAuthListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
      SocializeUtils.safeShowDialog(getDialog());
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
      SocializeUtils.safeCloseDialog(getDialog());
      Logger.logTagged("data",data.toString());
      requestParams.clear();
      currentPlatform = platform;
      requestParams.put("id",UserInfoHelper.getUserId());
      switch (platform){
        case QQ:
          // Token key names differ: WeChat data uses "access_token", while QQ and Weibo use
          // "accessToken". A missing key puts null into the map.
          requestParams.put("qq_token",data.get("accessToken"));
          break;
        case WEIXIN:
          requestParams.put("wechat_token",data.get("access_token"));
          break;
        case SINA:
          requestParams.put("sina_token",data.get("accessToken"));
          break;
        default:
          break;
      }
      mPresenter.bindThreeAccount(requestParams);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      SocializeUtils.safeCloseDialog(getDialog());
      ToastUtils.showReusableToast("授权失败");
      Logger.logTagged("data",""+t.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
      SocializeUtils.safeCloseDialog(getDialog());
      ToastUtils.showReusableToast("关闭授权");
      Logger.logTagged("data","关闭授权");
    }
  };

  /**第三方账号授权
   */
  private void authorize(Activity mActivity, SHARE_MEDIA type,
      UMAuthListener umAuthListener) {
    // One UMShareAPI instance is reused across taps, and each result is delivered to the listener
    // passed in.
    if(shareApi == null){
      shareApi = UMShareAPI.get(this);
    }
    shareApi.getPlatformInfo(mActivity, type, umAuthListener);
  }

  /**解除第三方账号的绑定
   */
  private void unbindAccount(String type){
    // Because setCancelable is false, the dialog closes only through OK or Cancel; Cancel has no
    // listener and only dismisses it.
    AlertDialog.Builder builder = new AlertDialog.Builder(this)
        .setMessage("确定要解除绑定吗 ?")
        .setPositiveButton(android.R.string.ok,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface,
                  int i) {
                // The progress dialog appears only after the user confirms, and showUnbindResult
                // or showError hides it again.
                mPresenter.unbindThreeAccount(UserInfoHelper.getUserId(),type);
                showDialog();
              }
            })
        .setNegativeButton(android.R.string.cancel, null);
    builder.setCancelable(false);
    builder.create().show();
  }

  @Override public void showError(String msg) {
    hideDialog();
    ToastUtils.showFailure(msg);
  }

  @Override public void showThreeAccountInfo(AccountThreeBean bean) {
    hideDialog();
    // An empty or null token means not bound, and only that case sets the orange color, so a bound
    // label keeps whatever color it already had.
    if(TextUtils.isEmpty(bean.wechat_token)){
      mTxtWechatStatus.setText(R.string.three_account_no_bind);
      mTxtWechatStatus.setTextColor(Color.parseColor("#E89B33"));
    }else {
      mTxtWechatStatus.setText(R.string.three_account_binding);
    }
    if(TextUtils.isEmpty(bean.qq_token)){
      mTxtQqStatus.setText(R.string.three_account_no_bind);
      mTxtQqStatus.setTextColor(Color.parseColor("#E89B33"));
    }else {
      mTxtQqStatus.setText(R.string.three_account_binding);
    }
    if(TextUtils.isEmpty(bean.sina_token)){
      mTxtWeiboStatus.setText(R.string.three_account_no_bind);
      mTxtWeiboStatus.setTextColor(Color.parseColor("#E89B33"));
    }else {
      mTxtWeiboStatus.setText(R.string.three_account_binding);
    }
  }

  @Override public void showBindResult(ResultDataBean bean) {
    // Only statusCode 200 counts as success; the server's msg is toasted either way, as a success
    // or as a warning.
    if(bean.statusCode == 200){
      switch (currentPlatform){
        case QQ:
          mTxtQqStatus.setText(R.string.three_account_binding);
          mTxtQqStatus.setTextColor(getResources().getColor(R.color.color_text_66));
          break;
        case WEIXIN:
          mTxtWechatStatus.setText(R.string.three_account_binding);
          mTxtWechatStatus.setTextColor(getResources().getColor(R.color.color_text_66));
          break;
        case SINA:
          mTxtWeiboStatus.setText(R.string.three_account_binding);
          mTxtWeiboStatus.setTextColor(getResources().getColor(R.color.color_text_66));
          break;
        default:
          break;
      }
      ToastUtils.showSuccess(bean.msg);
    }else {
      ToastUtils.showWarning(bean.msg);
    }
  }

  @Override public void showUnbindResult(ResultDataBean bean) {
    // The progress dialog opened by the unbind confirmation is closed here, while the bind flow
    // closes its dialog inside authListener.
    hideDialog();
    if(bean.statusCode == 200){
      switch (currentPlatform){
        case QQ:
          mTxtQqStatus.setText(R.string.three_account_no_bind);
          mTxtQqStatus.setTextColor(Color.parseColor("#E89B33"));
          break;
        case WEIXIN:
          mTxtWechatStatus.setText(R.string.three_account_no_bind);
          mTxtWechatStatus.setTextColor(Color.parseColor("#E89B33"));
          break;
        case SINA:
          mTxtWeiboStatus.setText(R.string.three_account_no_bind);
          mTxtWeiboStatus.setTextColor(Color.parseColor("#E89B33"));
          break;
        default:
          break;
      }
      ToastUtils.showSuccess(bean.msg);
    }else {
      ToastUtils.showWarning(bean.msg);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // UMShareAPI needs this forwarding to deliver the platform's authorization result to
    // authListener.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
