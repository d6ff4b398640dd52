/*
 * Fetches an order's inspection rows with the injected RetrofitHelper and passes the list to the
 * attached view, or shows a fixed error text on failure. The subscription is registered with
 * RxPresenter through addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.InspectCarTableBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads one order's inspection table for the given check classes.
 */
public class InspectCarTablePresenter extends RxPresenter<InspectCarTableContract.InspectCarTableView> implements InspectCarTableContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public InspectCarTablePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void fetchInspectCarTable(String orderId, String checkClass) {
        // RxUtil.rxSchedulerHelper sets the threads. The list goes to showTableData as received,
        // and an empty list is passed on the same way.
        Disposable disposable = retrofitHelper.selectVehicleInspectionInfo(orderId, checkClass)
                .compose(RxUtil.<List<InspectCarTableBean>>rxSchedulerHelper())
                .subscribe(new Consumer<List<InspectCarTableBean>>() {
                    @Override
                    public void accept(List<InspectCarTableBean> list) throws Exception {
                        mView.showTableData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message is logged. The user sees one fixed text
                        // whatever the cause.
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("查询检车表失败");
                    }
                });
        // Registering the subscription lets RxPresenter track it along with the presenter's other
        // requests.
        addDisposable(disposable);
    }
}
