/*
 * Pairs a withdraw view, fed the user's account list and a withdraw result, with a presenter that
 * loads accounts by user id and submits a parameter map.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.bean.ThreeAccountBean;

import java.util.Map;

/**
 * Withdrawing money to the chosen account.
 */
public interface WithdrawMoneyContract {

    interface WithdrawMoneyView extends BaseView {
        void onAccountLoaded(ThreeAccountBean bean);
        void onWithdrawResult(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<WithdrawMoneyView> {
        void loadThreeAccount(String id);
        void withdraw(Map<String, Object> params);
    }
}
