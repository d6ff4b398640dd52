/*
 * The presenter reads the dates by id and saves the start date, end date and next-check mileage,
 * each from a map of parameters. The view gets the dates as a ResultListBean of
 * ExpirationTimeBean, and the saves report through the single onActionResult flag and message.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ExpirationTimeBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;

import java.util.Map;

/**
 * Vehicle reminder dates and next-check mileage.
 */
public interface VehicleToRemindContract {

    interface VehicleToRemindView extends BaseView {
        void showExpirationTimes(ResultListBean<ExpirationTimeBean> bean);
        void onActionResult(boolean isSuccess, String msg);
    }

    interface Presenter extends BasePresenter<VehicleToRemindView> {
        void fetchExpirationTimes(String id);
        void saveStartTime(Map<String, Object> params);
        void saveEndTime(Map<String, Object> params);
        void saveNextCheckKm(Map<String, Object> params);
    }
}
