/*
 * The appointment view receives four results: the booked order, a cancel result, an average score
 * and a list of orders. Its presenter is typed on that view and has four requests. Each request
 * takes a ready-built okhttp RequestBody, so callers encode the body themselves.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.AppointmentOrderBean;
import com.jalvotec.carbehalf.model.bean.AverageScoreBean;
import com.jalvotec.carbehalf.model.bean.OrderByMidAndCidBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Booking a service: the appointment screen and the evaluation tab share it.
 */
public interface AppointmentContract {

    interface AppointmentView extends BaseView {
        void showAppointOrder(ResultDataBean<AppointmentOrderBean> bean);
        void showCancelResult(ResultDataBean bean);
        void showAverageScore(AverageScoreBean bean);
        void showOrderList(List<OrderByMidAndCidBean> list);
    }

    interface AppointmentPresenter extends BasePresenter<AppointmentView> {
        void appointOrder(RequestBody body);
        void cancelAppointment(RequestBody body);
        void queryAssessAverage(RequestBody body);
        void queryOrderByMidAndCid(RequestBody body);
    }
}
