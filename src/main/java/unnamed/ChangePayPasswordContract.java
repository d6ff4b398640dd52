/*
 * The view shows one result bean. The presenter takes an id and the old and new pay passwords as
 * plain strings.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

/**
 * Changing the pay password from the old one.
 */
public interface ChangePayPasswordContract {

    interface ChangePayPasswordView extends BaseView {
        void showResult(ResultDataBean bean);
    }

    interface ChangePayPasswordPresenter extends BasePresenter<ChangePayPasswordView> {
        void changePayPassword(String id, String oldPassword, String newPassword);
    }
}
