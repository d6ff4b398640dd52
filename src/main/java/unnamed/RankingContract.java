/*
 * The presenter takes only start and limit, with no user id. The view receives the ranking as a
 * list of RankingBean.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.RankingBean;

import java.util.List;

/**
 * Referral ranking.
 */
public interface RankingContract {

    interface View extends BaseView {
        void showRankingList(List<RankingBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void loadRankingList(int start, int limit);
    }
}
