package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;

/**
 * Presenter of the feedback screen.
 */
public interface SubmitTokenPresenter extends BasePresenter<SubmitTokenView> {

    void submitToken(String token, String content);
}
