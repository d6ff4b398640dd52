/*
 * The View is the target type of BasePresenter<View>. Its three callbacks take the results of the
 * Presenter's four requests: a ResultDataBean for the SMS code and an AccountBean for the logins.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.AccountBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import java.util.Map;

/**
 * Password, SMS-code and third-party login; both login fragments share it.
 */
public interface LoginContract {

    interface View extends BaseView {
        void showSmsCode(ResultDataBean bean);
        void showLoginResult(AccountBean bean);
        void showThreeAccountLogin(AccountBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode(String mobile);
        void login(String mobile, String password);
        void loginWithCode(String mobile, String code);
        /**
         * Third-party login takes its parameters as a free-form map, not as typed arguments.
         */
        void loginWithThreeAccount(Map<String, Object> map);
    }
}
