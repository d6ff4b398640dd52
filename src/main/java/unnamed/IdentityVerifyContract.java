/*
 * The view shows one result bean. The presenter sends a map of fields together with a list of
 * MultipartBody parts to upload.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Real-name certification with photos.
 */
public interface IdentityVerifyContract {

    interface View extends BaseView {
        void showVerifyResult(ResultDataBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void verifyIdentity(Map<String, Object> map, List<MultipartBody.Part> parts);
    }
}
