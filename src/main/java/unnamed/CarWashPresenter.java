/*
 * Presenter that queries car wash listings. queryCarWash posts the given request body through
 * RetrofitHelper, composes the stream with RxUtil's scheduler transformer and hands the resulting
 * list to the view. A failure is logged under a fixed tag naming the class and method, and the
 * view is shown a fixed error message. The subscription is registered with the base presenter
 * through addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.CarWashBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class CarWashPresenter extends RxPresenter<CarWashContract.View> implements CarWashContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public CarWashPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void queryCarWash(RequestBody body) {
        Disposable disposable = retrofitHelper.postCarWash(body)
                .compose(RxUtil.<List<CarWashBean>>rxSchedulerHelper())
                .subscribe(new Consumer<List<CarWashBean>>() {
                    @Override
                    public void accept(List<CarWashBean> list) throws Exception {
                        // The list is passed on unchanged, including when it is empty.
                        mView.showCarWashList(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logTagged("CarWashPresenter-queryCarWash", throwable.getMessage());
                        mView.showError("查询洗车行有误");
                    }
                });
        addDisposable(disposable);
    }
}
