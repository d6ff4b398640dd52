/*
 * The presenter loads the order and the wallet and pays through one of three calls. The view has
 * one callback for each payment channel, each with its own result bean, so balance, WeChat and
 * Alipay outcomes arrive separately.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.PayResultAlipayBean;
import com.jalvotec.carbehalf.model.bean.PayResultBean;
import com.jalvotec.carbehalf.model.bean.PayResultWechatBean;
import com.jalvotec.carbehalf.model.bean.WalletBean;

import okhttp3.RequestBody;

/**
 * Paying an order by balance, WeChat or Alipay.
 */
public interface OrderPayContract {

    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean bean);
        void showWallet(WalletBean bean);
        void showBalancePayResult(PayResultBean bean);
        void showWechatPayResult(PayResultWechatBean bean);
        void showAlipayPayResult(PayResultAlipayBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadOrderDetail(RequestBody body);
        /**
         * This is the only call that takes a plain userId instead of a RequestBody.
         */
        void loadWallet(String userId);
        void payByBalance(RequestBody body);
        void payByWechat(RequestBody body);
        void payByAlipay(RequestBody body);
    }
}
