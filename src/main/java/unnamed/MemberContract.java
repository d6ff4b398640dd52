/*
 * The three consumerId calls (WeChat pay, Alipay pay, membership check) each have their own view
 * callback, and each payment channel has its own result bean type. loadMemberCost takes no
 * argument and feeds showMemberCost.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.MemberCostBean;
import com.jalvotec.carbehalf.model.bean.PayResultAlipayBean;
import com.jalvotec.carbehalf.model.bean.PayResultWechatBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

/**
 * Paying the membership fee.
 */
public interface MemberContract {

    interface View extends BaseView {
        void showMemberCost(MemberCostBean bean);
        void showWechatPayResult(PayResultWechatBean bean);
        void showAlipayPayResult(PayResultAlipayBean bean);
        void showIsMember(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadMemberCost();
        void payByWechat(String consumerId);
        void payByAlipay(String consumerId);
        void checkIsMember(String consumerId);
    }
}
