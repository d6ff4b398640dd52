/*
 * Presenter for the user's own circle. queryMyCircle posts the parameter map through
 * RetrofitHelper's postMyCircle, runs it through RxUtil's scheduler transformer and passes the
 * single MyCircleBean to the view's showData. Failures are logged and the view is shown a fixed
 * message. The subscription goes to addDisposable on the base presenter.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.MyCircleBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class MyCirclePresenter extends RxPresenter<MyCircleContract.View> implements MyCircleContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public MyCirclePresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void queryMyCircle(Map<String, Object> map) {
        // The map is sent as given; which keys it must hold is left to the caller and is not
        // checked here.
        Disposable disposable = retrofitHelper.postMyCircle(map)
                .compose(RxUtil.<MyCircleBean>rxSchedulerHelper())
                .subscribe(new Consumer<MyCircleBean>() {
                    @Override
                    public void accept(MyCircleBean myCircleBean) throws Exception {
                        mView.showData(myCircleBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("查询我的朋友圈失败");
                    }
                });
        addDisposable(disposable);
    }
}
