/*
 * The presenter's fetchModules takes no arguments. The view receives the modules as a
 * ResultListBean of ModuleBean through showModules.
 */
package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;
import com.jalvotec.carbehalf.model.bean.ModuleBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;

/**
 * Main screen: the service modules.
 */
public interface MainContract {

    interface View extends BaseView {
        void showModules(ResultListBean<ModuleBean> result);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchModules();
    }
}
