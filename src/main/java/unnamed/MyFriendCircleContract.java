/*
 * The presenter's queryMyFriendCircle takes its query parameters as a map. The view receives one
 * MyFriendCircleBean through showData.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.MyFriendCircleBean;

import java.util.Map;

/**
 * Indirect friends.
 */
public interface MyFriendCircleContract {

    interface View extends BaseView {
        void showData(MyFriendCircleBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void queryMyFriendCircle(Map<String, Object> map);
    }
}
