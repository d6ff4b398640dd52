/*
 * The presenter takes a userId plus start and limit values. Each result reaches the view's
 * showMemberList as a list of MyMemberBean.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.MyMemberBean;

import java.util.List;

/**
 * My referred members.
 */
public interface MyMemberContract {

    interface MyMemberView extends BaseView {
        void showMemberList(List<MyMemberBean> list);
    }

    interface Presenter extends BasePresenter<MyMemberView> {
        void loadMemberList(String userId, int start, int limit);
    }
}
