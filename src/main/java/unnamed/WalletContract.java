/*
 * Pairs a wallet screen that displays a WalletBean with a presenter that queries the wallet for
 * one user id.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.WalletBean;

/**
 * The earnings wallet.
 */
public interface WalletContract {

    interface View extends BaseView {
        void showWallet(WalletBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void queryWallet(String userId);
    }
}
