/*
 * Presenter for a circle-detail screen. queryMyCircleDetail posts the given parameter map through
 * RetrofitHelper, composes the stream with RxUtil's scheduler transformer typed to a list of
 * MyCircleDetailBean, and forwards the list to the view. An error is logged through
 * Logger.logDefault and the view shows a fixed message. The subscription is registered with
 * addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.MyCircleDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyCircleDetailPresenter extends RxPresenter<MyCircleDetailContract.View> implements MyCircleDetailContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public MyCircleDetailPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void queryMyCircleDetail(Map<String, Object> map) {
        Disposable disposable = retrofitHelper.postMyCircleDetail(map)
                .compose(RxUtil.<List<MyCircleDetailBean>>rxSchedulerHelper())
                .subscribe(new Consumer<List<MyCircleDetailBean>>() {
                    @Override
                    public void accept(List<MyCircleDetailBean> list) throws Exception {
                        // The list is forwarded as received, including an empty one; this
                        // presenter keeps no copy.
                        mView.showMyCircleDetail(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("查询我的朋友圈详情");
                    }
                });
        addDisposable(disposable);
    }
}
