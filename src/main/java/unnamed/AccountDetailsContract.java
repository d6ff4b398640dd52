/*
 * The ledger view shows a ResultListBean of AccountDetailsBean. Its presenter is typed on that
 * view through BasePresenter and queries by id, begin and end date strings, start and limit.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.AccountDetailsBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;

/**
 * Account ledger screen and its presenter.
 */
public interface AccountDetailsContract {

    interface AccountDetailsView extends BaseView {
        void showAccountDetails(ResultListBean<AccountDetailsBean> data);
    }

    interface AccountDetailsPresenter extends BasePresenter<AccountDetailsView> {
        void queryAccountDetails(String id, String beginDate, String endDate, int start, int limit);
    }
}
