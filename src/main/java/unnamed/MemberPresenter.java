/*
 * Drives the membership screen: it queries the joining fee, starts a WeChat or Alipay payment for
 * a consumer, and checks whether that consumer has joined. Each public method builds one request
 * from the injected RetrofitHelper and applies the shared RxUtil scheduler transformer. It then
 * subscribes with two consumers: a success consumer that hands the response bean straight to a
 * view method, and an error consumer that logs the message under a per-call tag and shows a fixed
 * failure text. The methods keep no state of their own, so calls may come in any order and each
 * call issues a fresh request.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.MemberCostBean;
import com.jalvotec.carbehalf.model.bean.PayResultAlipayBean;
import com.jalvotec.carbehalf.model.bean.PayResultWechatBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MemberPresenter extends RxPresenter<MemberContract.View> implements MemberContract.Presenter {

    /**
     * Source of every request; set once by the injected constructor and read by all four methods.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public MemberPresenter(RetrofitHelper helper) {
        this.retrofitHelper = helper;
    }

    @Override
    public void loadMemberCost() {
        // The fee request takes no arguments, and the returned bean is shown as received, with no
        // status check here.
        Disposable disposable = retrofitHelper.postBecomeMemberCost()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MemberCostBean>() {
                    @Override
                    public void accept(MemberCostBean memberCostBean) throws Exception {
                        handleSuccess(memberCostBean);
                    }

                    void handleSuccess(MemberCostBean bean) throws Exception {
                        mView.showMemberCost(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    // Only the exception message is logged, not the stack trace, and the view gets
                    // a fixed text rather than any server reason.
                    void handleError(Throwable t) throws Exception {
                        Logger.logTagged("RecruitMemberPresenter-fetchMemberCost", t.getMessage());

                        mView.showError("查询入会费用失败");
                    }
                });

        // Without this call the presenter keeps no reference to the request's Disposable.
        addDisposable(disposable);
    }

    @Override
    public void payByWechat(String consumerId) {
        // The consumer id is passed unchanged, and the WeChat result bean reaches the view without
        // inspection, so any status it carries is left for the view to read.
        Disposable disposable = retrofitHelper.postRegisterPayByWechat(consumerId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayResultWechatBean>() {
                    @Override
                    public void accept(PayResultWechatBean weChatBean) throws Exception {
                        handleSuccess(weChatBean);
                    }

                    void handleSuccess(PayResultWechatBean bean) throws Exception {
                        mView.showWechatPayResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        Logger.logTagged("RecruitMemberPresenter-payWechat", t.getMessage());

                        mView.showError("微信支付失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void payByAlipay(String consumerId) {
        // Same shape as payByWechat but against the Alipay endpoint, with its own log tag and
        // failure text so the two payment paths can be told apart in logs.
        Disposable disposable = retrofitHelper.postRegisterPayByAlipay(consumerId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayResultAlipayBean>() {
                    @Override
                    public void accept(PayResultAlipayBean payResultAlipayBean) throws Exception {
                        handleSuccess(payResultAlipayBean);
                    }

                    void handleSuccess(PayResultAlipayBean bean) throws Exception {
                        mView.showAlipayPayResult(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        Logger.logTagged("RecruitMemberPresenter-payAlipay", t.getMessage());

                        mView.showError("支付宝支付失败");
                    }
                });

        addDisposable(disposable);
    }

    @Override
    public void checkIsMember(String consumerId) {
        // The delay sits before the scheduler transformer, so a successful answer reaches
        // showIsMember about two seconds after the response arrives. With this default delay form,
        // an error is not held back and reaches showError without the wait.
        Disposable disposable = retrofitHelper.postCheckIsJoin(consumerId)
                .delay(2, TimeUnit.SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean isVipBean) throws Exception {
                        handleSuccess(isVipBean);
                    }

                    void handleSuccess(ResultDataBean bean) throws Exception {
                        // The ResultDataBean is forwarded whole; deciding membership from its
                        // fields is left to the view.
                        mView.showIsMember(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    void handleError(Throwable t) throws Exception {
                        Logger.logTagged("RecruitMemberPresenter-fetchIsMember", t.getMessage());

                        mView.showError("查询入会信息失败");
                    }
                });

        addDisposable(disposable);
    }
}
