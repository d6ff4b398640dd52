/*
 * Sends feedback through the injected RetrofitHelper and reports the outcome to the view attached
 * to the presenter.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Presenter for submitting feedback. It holds the injected RetrofitHelper.
 */
public class FeedbackPresenterImpl extends RxPresenter<FeedbackView> implements FeedbackPresenter
{
    private RetrofitHelper retrofitHelper;

    @Inject
    public FeedbackPresenterImpl(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void submitFeedback(String token, String content) {
        // RxUtil's scheduler transformer is applied before subscribing. On success the result bean
        // goes to the view as it is; on failure the message is logged and a fixed error text is
        // shown.
        Disposable disposable = retrofitHelper.postFeedback(token, content).compose(RxUtil.rxSchedulerHelper())
                .subscribe(resultDataBean -> mView.showSubmitResult(resultDataBean), throwable -> {
                    Logger.logDefault(throwable.getMessage());
                    mView.showError("提交反馈失败");
                });
        // The subscription is passed to RxPresenter through addDisposable.
        addDisposable(disposable);
    }

    /**
     * Only delegates to the base presenter.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
