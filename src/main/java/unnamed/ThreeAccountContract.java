/*
 * The presenter queries by consumerId, binds from a map of parameters, and unbinds by consumerId
 * and an unbindType string. The view receives the account info as an AccountThreeBean and each
 * bind or unbind outcome through its own ResultDataBean callback.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.AccountThreeBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import java.util.Map;

/**
 * Binding and unbinding QQ, WeChat and Weibo.
 */
public interface ThreeAccountContract {

    interface View extends BaseView {
        void showThreeAccountInfo(AccountThreeBean bean);
        void showBindResult(ResultDataBean bean);
        void showUnbindResult(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void queryThreeAccount(String consumerId);
        void bindThreeAccount(Map<String, Object> params);
        void unbindThreeAccount(String consumerId, String unbindType);
    }
}
