/*
 * The presenter has a list call that takes userId, start and limit, and a detail call that takes
 * an id. The view has one callback for each: a list of NotificationBean, or one
 * NotificationDetailBean.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.NotificationBean;
import com.jalvotec.carbehalf.model.bean.NotificationDetailBean;

import java.util.List;

/**
 * Notice list and notice detail; both screens share it.
 */
public interface NotificationContract {

    interface View extends BaseView {
        void showNotifications(List<NotificationBean> list);
        void showDetail(NotificationDetailBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadBulletinList(String userId, int start, int limit);
        void loadBulletinDetail(String id);
    }
}
