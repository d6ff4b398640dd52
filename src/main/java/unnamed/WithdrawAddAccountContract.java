/*
 * Links an add-account view, which receives the server's ResultDataBean, with a presenter that
 * submits a user id plus WeChat and Alipay account strings.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

/**
 * Adding a withdraw account.
 */
public interface WithdrawAddAccountContract {

    interface WithdrawAddAccountView extends BaseView {
        void onAddAccountResult(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<WithdrawAddAccountView> {
        void addPayType(String id, String wechatAccount, String alipayAccount);
    }
}
