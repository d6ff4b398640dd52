/*
 * Loads and edits a user's profile: it fetches personal data and identity verification state,
 * uploads an avatar and posts field edits. The two reads pass their bean to the view, while both
 * writes reduce the reply to a success flag and a message for showUpdateResult. Each chain runs
 * through the shared RxUtil transformer, and every subscription is registered through the
 * overridden addDisposable.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.RxUtil;
import com.jalvotec.carbehalf.model.bean.CertificationBean;
import com.jalvotec.carbehalf.model.bean.PersonalDataBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class PersonalDataPresenter extends RxPresenter<PersonalDataContract.View>
        implements PersonalDataContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public PersonalDataPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Delegates to RxPresenter.addDisposable without change; every method below registers its
     * subscription through it.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    //个人信息加载
    @Override
    public void loadPersonalData(String id) {
        // The same id keys this profile request and the verification request; the two are
        // independent and can finish in either order.
        Disposable disposable = retrofitHelper.fetchPersonalCenter(id)
                .compose(RxUtil.<PersonalDataBean>rxSchedulerHelper())
                .subscribe(bean -> mView.showPersonalData(bean),
                        throwable ->
                        {
                            Logger.logDefault(throwable.getMessage());
                            // The view gets a fixed text; only the log sees the throwable's
                            // message.
                            mView.showError("查看个人资料失败");
                        });
        addDisposable(disposable);
    }

    // 实名认证
    @Override
    public void loadVerificationState(String id) {
        Disposable disposable = retrofitHelper.postIdentityVerificationState(id)
                .compose(RxUtil.<CertificationBean>rxSchedulerHelper())
                .subscribe(bean -> mView.showCertification(bean),
                        throwable -> {
                            Logger.logDefault(throwable.getMessage());
                            // The verification failure has its own text, distinct from the profile
                            // load failure.
                            mView.showError("查看实名认证状态");
                        });
        addDisposable(disposable);
    }

    /**
     * Success is statusCode 200; a refusal reaches the view with its msg. A thrown error reaches
     * showError.
     */
    @Override
    public void uploadAvatar(String id, MultipartBody.Part avatar) {
        // The reply type comes from uploadPhotoAsAvatar and is inferred here; for a reply with
        // statusCode 401, the view gets false together with that reply's msg.
        Disposable disposable = retrofitHelper
                .uploadPhotoAsAvatar(id, avatar)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        bean -> mView.showUpdateResult(bean.statusCode == 200, bean.msg),
                        throwable -> {
                            Logger.logDefault(throwable.getMessage());
                            mView.showError("更新个人资料失败");
                        }
                );
        addDisposable(disposable);
    }

    /**
     * The map is posted as given, with no key checks. A response is a success when its statusCode is
     * 200, and the view gets its msg either way. It shares its failure text with uploadAvatar, so the view cannot tell the two
     * failures apart.
     */
    @Override
    public void editPersonal(Map<String,Object> map)
    {
        // Each call posts one edit; when two edits overlap, their results reach showUpdateResult
        // in whichever order the replies arrive.
        Disposable disposable = retrofitHelper.postEditPersonal(map)
                .compose(RxUtil.<ResultDataBean>rxSchedulerHelper())
                .subscribe(
                        new Consumer<ResultDataBean>() {
                            @Override
                            public void accept(@NonNull ResultDataBean requestResultBean) throws Exception {
                                // 200 gives true and any other code, for example 400, gives false;
                                // msg is forwarded whatever it holds, including null.
                                mView.showUpdateResult(requestResultBean.statusCode == 200, requestResultBean.msg);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                Logger.logDefault(throwable.getMessage());
                                mView.showError("更新个人资料失败");
                            }
                        }
                );
        addDisposable(disposable);
    }

}
