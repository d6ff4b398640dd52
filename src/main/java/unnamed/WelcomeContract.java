package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;
import com.jalvotec.carbehalf.base.BaseView;

/**
 * Splash screen: the countdown before it moves on.
 */
public interface WelcomeContract {

    interface View extends BaseView {
        void showCountdown(int seconds);
    }

    interface Presenter extends BasePresenter<View> {
        void startCountdown(int seconds);
    }
}
