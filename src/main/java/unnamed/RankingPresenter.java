/*
 * Fetches one page of a ranking list and forwards it to the view, or logs the failure and shows a
 * fixed message.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.RankingBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class RankingPresenter extends RxPresenter<RankingContract.View> implements RankingContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public RankingPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void loadRankingList(int start, int limit) {
        // start and limit are passed through without checks, so the caller owns the paging values.
        // The presenter keeps no earlier pages, so combining pages is left to the view.
        Disposable disposable = retrofitHelper.postRankingList(start, limit)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<List<RankingBean>>() {
                    @Override
                    public void accept(List<RankingBean> list) throws Exception {
                        handleSuccess(list);
                    }

                    void handleSuccess(List<RankingBean> t) throws Exception {
                        // The list is forwarded as received, including when it is empty.
                        mView.showRankingList(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        // The log line is untagged and carries only the exception message.
                        Logger.logDefault(t.getMessage());

                        mView.showError("查询推荐排行榜失败");
                    }
                });

        addDisposable(disposable);
    }
}
