/*
 * The presenter's fetchInspectCarTable takes an order id and a check class. The rows for that
 * request come back to the view as a list through showTableData.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.InspectCarTableBean;

import java.util.List;

/**
 * One order's vehicle-inspection table.
 */
public interface InspectCarTableContract {

    interface InspectCarTableView extends BaseView {
        void showTableData(List<InspectCarTableBean> list);
    }

    interface Presenter extends BasePresenter<InspectCarTableView> {
        void fetchInspectCarTable(String orderId, String checkClass);
    }
}
