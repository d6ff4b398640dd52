/*
 * Fetches one page of a user's member list through RetrofitHelper and hands the list, or a fixed
 * failure text, to the view. The request, the shared RxUtil transformer and the subscription form
 * a single chain, and the subscription is registered with the base presenter through
 * addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.MyMemberBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MemberListPresenter extends RxPresenter<MyMemberContract.MyMemberView> implements MyMemberContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public MemberListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadMemberList(String userId, int start, int limit) {
        // start and limit pass to the request unchanged, so paging is decided by the server; an
        // empty list still goes to showMemberList.
        Disposable disposable = retrofitHelper
                .postSelectMyMemberList(userId, start, limit)
                .compose(RxUtil.<List<MyMemberBean>>rxSchedulerHelper())
                .subscribe(new Consumer<List<MyMemberBean>>() {
                               @Override
                               public void accept(List<MyMemberBean> listBean) throws Exception {
                                   mView.showMemberList(listBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void

                               accept(@NonNull Throwable throwable) throws Exception {
                                   Logger.logDefault(throwable.getMessage());
                                   // The view always gets the same fixed text; the cause is only
                                   // logged.
                                   mView.showError("查询会员列表失败");
                               }
                           }
                );
        addDisposable(disposable);
    }
}
