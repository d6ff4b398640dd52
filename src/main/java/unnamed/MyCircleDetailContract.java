/*
 * The presenter takes its query parameters as a map through queryMyCircleDetail. The view gets the
 * rows as a list of MyCircleDetailBean.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.MyCircleDetailBean;

import java.util.List;
import java.util.Map;

/**
 * One friend's commission rows.
 */
public interface MyCircleDetailContract {

    interface View extends BaseView {
        void showMyCircleDetail(List<MyCircleDetailBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void queryMyCircleDetail(Map<String, Object> map);
    }
}
