/*
 * Runs the user's earnings screen. On creation it sets the toolbar, shows a total formatted with
 * 0, asks the presenter for the wallet using the stored token, and fills three count labels from
 * HTML markup. When the presenter answers through showWallet, the balance and total text are
 * replaced with the bean's values. Taps on the toolbar's right label and on four layout rows all
 * go to onViewClicked, which opens the matching activity.
 */
package com.jalvotec.carbehalf.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvotec.carbehalf.R;
import com.jalvotec.carbehalf.base.ToolbarActivity;
import com.jalvotec.carbehalf.model.bean.WalletBean;

import unnamed.SizeUtils;
import unnamed.UserInfoHelper;
import unnamed.WalletContract;
import unnamed.WalletPresenter;

/**
 * Serves as the wallet view: WalletPresenter sends its results back through showWallet and
 * showError.
 */
public class MyMakeMoneyActivity extends ToolbarActivity<WalletPresenter>
        implements WalletContract.View {
    @BindView(R.id.txt_remaining)
    TextView mTxtRemaining;
    @BindView(R.id.txt_all_remaining)
    TextView mTxtAllRemaining;
    @BindView(R.id.txt_community_person_number)
    TextView mTxtCommunityPersonNumber;
    @BindView(R.id.txt_service_person_number)
    TextView mTxtServicePersonNumber;
    @BindView(R.id.txt_laddie_person_number)
    TextView mTxtLaddiePersonNumber;
    /**
     * Shown and labelled in onCreate, and used as the entry to the account details screen.
     */
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_make_money;
    }

    @Override
    protected void initEventAndData() {

    }

    /**
     * Starts the screen with no extras, because nothing is read back from the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MyMakeMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarTitle.setText(R.string.my_make_money);
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText("账户明细");
        // Shows the total with 0 until showWallet formats bean.rental with the same resource.
        mTxtAllRemaining.setText(String.format(getString(R.string.my_all_remaining_format), 0));
        // The reply comes back through showWallet or showError; until then the labels keep the
        // values set here.
        mPresenter.queryWallet(UserInfoHelper.getToken());
        // Each count label is one HTML string: a dark number wrapped in two big tags, which
        // Html.fromHtml scales by 1.25 twice (about 1.56 times), then a unit character, a line
        // break and a grey caption.
        mTxtCommunityPersonNumber.setText(Html.fromHtml("<font color= '#333333' size='" +
                SizeUtils.sp(50) +
                "'><big><big>0</big></big></font><font color='#333333' size='" +
                SizeUtils.sp(30) + "'>&nbsp;人</font>" +
                "<br><font color='#999999'size='" + SizeUtils.sp(30) + "'>社区店</font>"));
        // Same markup with a count of 10 and the service-store caption.
        mTxtServicePersonNumber.setText(Html.fromHtml("<font color= '#333333' size='" +
                SizeUtils.sp(50) +
                "'><big><big>10</big></big></font><font color='#333333' size='" +
                SizeUtils.sp(30) + "'>&nbsp;人</font>" +
                "<br><font color='#999999'size='" + SizeUtils.sp(30) + "'>服务店</font>"));
        // Same markup with a count of 57 and its own caption.
        mTxtLaddiePersonNumber.setText(Html.fromHtml("<font color= '#333333' size='" +
                SizeUtils.sp(50) +
                "'><big><big>57</big></big></font><font color='#333333' size='" +
                SizeUtils.sp(30) + "'>&nbsp;人</font>" +
                "<br><font color='#999999'size='" + SizeUtils.sp(30) + "'>车服小哥</font>"));
    }

    /**
     * A failed wallet query changes nothing on screen, so the total keeps the value set in
     * onCreate.
     */
    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.toolbar_right, R.id.lyt_withdraw, R.id.lyt_circle, R.id.lyt_friend_circle,
            R.id.lyt_my_member})
    public void onViewClicked(View view) {
        // Switches on the clicked view's id. These ids must match the @OnClick list, which the
        // binding class also wires; any other id does nothing.
        switch (view.getId()) {
            case R.id.toolbar_right:
                AccountDetailsActivity.start(this);
                break;
            case R.id.lyt_withdraw:
                WithdrawMoneyActivity.start(this);
                break;
            case R.id.lyt_circle:
                MyCircleActivity.start(this);
                break;
            case R.id.lyt_friend_circle:
                MyFriendCircleActivity.start(this);
                break;
            case R.id.lyt_my_member:
                MyMemberActivity.launch(this);
                break;
        }
    }

    @Override
    public void showWallet(WalletBean bean) {
        // bean.balance goes straight to setText, while rental is formatted through the same string
        // resource used in onCreate.
        mTxtRemaining.setText(bean.balance);
        mTxtAllRemaining.setText(String.format(getString(R.string.my_all_remaining_format),
                bean.rental));
    }
}
