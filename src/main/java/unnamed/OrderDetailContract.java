/*
 * The presenter loads the order from a RequestBody, loads the entry info from an order number, and
 * downloads a file given its name and path. The view gets the two beans and a bare
 * onDownloadSuccess that takes no file argument.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.EntryCarInfoBean;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import okhttp3.RequestBody;

/**
 * Order detail, vehicle entry info and attachments.
 */
public interface OrderDetailContract {

    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean bean);
        void onDownloadSuccess();
        void showCarInfo(EntryCarInfoBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadOrderDetail(RequestBody body);
        void downloadFile(String name, String path);
        void loadEntryCarInfo(String order_no);
        /**
         * Takes the caller's own Consumer of RxPermissions Permission, so the grant outcome goes
         * to that consumer, not through the view.
         */
        void getPermissions(FragmentActivity activity, Consumer<Permission> consumer, String... permissions);
    }
}
