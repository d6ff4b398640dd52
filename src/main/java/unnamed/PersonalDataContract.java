/*
 * The presenter loads the data and the certification state by id, uploads the avatar as a
 * multipart part, and edits fields from a map. The view takes the two beans, and showUpdateResult
 * carries a success flag and a message instead of a bean.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.CertificationBean;
import com.jalvotec.carbehalf.model.bean.PersonalDataBean;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Personal data, certification state and avatar; the My tab and the profile screen share it.
 */
public interface PersonalDataContract {

    interface View extends BaseView {
        void showPersonalData(PersonalDataBean bean);
        void showCertification(CertificationBean bean);
        void showUpdateResult(boolean isSuccess, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void loadPersonalData(String id);
        void loadVerificationState(String id);
        void uploadAvatar(String id, MultipartBody.Part avatar);
        void editPersonal(Map<String, Object> map);
    }
}
