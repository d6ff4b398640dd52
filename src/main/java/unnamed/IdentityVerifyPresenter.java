/*
 * Presenter for identity verification. verifyIdentity posts form fields together with multipart
 * file parts through RetrofitHelper, and the result bean goes unchanged to the view. Failures are
 * logged and the view is shown a fixed message. The subscription is registered with addDisposable,
 * which here only forwards to the base class.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class IdentityVerifyPresenter extends RxPresenter<IdentityVerifyContract.View> implements IdentityVerifyContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public IdentityVerifyPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void verifyIdentity(Map<String, Object> map, List<MultipartBody.Part> parts) {
        // The map entries and parts are passed through as given; this presenter does not check
        // that either is non-empty.
        Disposable disposable = retrofitHelper.postIdentityVerification(map, parts)
                .compose(RxUtil.<ResultDataBean>rxSchedulerHelper())
                .subscribe(new Consumer<ResultDataBean>() {
                    @Override
                    public void accept(ResultDataBean verifyBean) throws Exception {
                        mView.showVerifyResult(verifyBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Logger.logDefault(throwable.getMessage());
                        mView.showError("实名认证失败");
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }
}
