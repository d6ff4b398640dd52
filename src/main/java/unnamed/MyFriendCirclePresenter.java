/*
 * Presenter for the friend circle feed. queryMyFriendCircle posts the parameter map through
 * RetrofitHelper's postMyFriendCircle, runs it through RxUtil's scheduler transformer and passes
 * the resulting MyFriendCircleBean to the view's showData. Failures are logged through
 * Logger.logDefault and shown as a fixed message. The subscription is registered with
 * addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.MyFriendCircleBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

public class MyFriendCirclePresenter extends RxPresenter<MyFriendCircleContract.View> implements MyFriendCircleContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public MyFriendCirclePresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void queryMyFriendCircle(Map<String, Object> map) {
        // The map is sent as given; which keys it must hold is left to the caller and is not
        // checked here.
        Disposable disposable = retrofitHelper.postMyFriendCircle(map)
                .compose(RxUtil.<MyFriendCircleBean>rxSchedulerHelper())
                .subscribe(new Consumer<MyFriendCircleBean>() {
                    @Override
                    public void accept(MyFriendCircleBean friendCircleBean) throws Exception {
                        mView.showData(friendCircleBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("查询朋友圈失败");
                    }
                });
        addDisposable(disposable);
    }
}
