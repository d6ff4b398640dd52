package unnamed;

import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

/**
 * View of the feedback screen.
 */
public interface FeedbackView extends BaseView {

    void showSubmitResult(ResultDataBean bean);
}
