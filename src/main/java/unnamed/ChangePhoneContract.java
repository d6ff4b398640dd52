/*
 * The view gets the SMS code result and the outcome of the change as a success flag and a message.
 * The presenter sends a code, and changes the number given a token, both numbers and the code.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

/**
 * Changing the account's mobile number by SMS code.
 */
public interface ChangePhoneContract {

    interface View extends BaseView {
        void showSmsCode(ResultDataBean bean);
        void showChangePhoneResult(boolean isSuccess, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode(String mobile);
        void changePhone(String token, String oldMobileNo, String newMobileNo, String verificationCode);
    }
}
