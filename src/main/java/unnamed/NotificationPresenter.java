/*
 * Loads notices for the view: a page of bulletins for a user, or the details of one bulletin by
 * id. Both methods build the same chain: a RetrofitHelper request, the shared RxUtil transformer
 * and two consumers. One consumer forwards the result to the view, and the other logs the error
 * message and shows a fixed failure text. Each call starts its own request and hands its
 * subscription to addDisposable, so list and detail loads can overlap and finish in any order.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.NotificationBean;
import com.jalvotec.carbehalf.model.bean.NotificationDetailBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class NotificationPresenter extends RxPresenter<NotificationContract.View> implements NotificationContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public NotificationPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    //通知公告
    @Override
    public void loadBulletinList(String userId, int start, int limit) {
        // start and limit go to the server unchanged; an empty page is still passed to
        // showNotifications.
        Disposable disposable = retrofitHelper
                .postSelectBulletinList(userId, start, limit)
                .compose(RxUtil.<List<NotificationBean>>rxSchedulerHelper())
                .subscribe(new Consumer<List<NotificationBean>>() {
                               @Override
                               public void accept(List<NotificationBean> listBean) throws Exception {
                                   mView.showNotifications(listBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void

                               accept(@NonNull Throwable throwable) throws Exception {
                                   Logger.logDefault(throwable.getMessage());
                                   // The list and detail failures use different texts, so the view
                                   // can tell them apart through showError alone.
                                   mView.showError("查询通知公告失败");
                               }
                           }
                );
        addDisposable(disposable);
    }

    //通知公告详情
    @Override
    public void loadBulletinDetail(String id) {
        // The id is sent unchanged, with no null or empty check before the request.
        Disposable disposable = retrofitHelper
                .postSelectOneBulletinDetails(id)
                .compose(RxUtil.<NotificationDetailBean>rxSchedulerHelper())
                .subscribe(new Consumer<NotificationDetailBean>() {
                               @Override
                               public void accept(NotificationDetailBean listBean) throws Exception {
                                   mView.showDetail(listBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void
                               accept(@NonNull Throwable throwable) throws Exception {
                                   Logger.logDefault(throwable.getMessage());
                                   mView.showError("查询通知公告详情失败");
                               }
                           }
                );
        addDisposable(disposable);
    }

}
