package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;

/**
 * Presenter of the feedback screen.
 */
public interface FeedbackPresenter extends BasePresenter<FeedbackView> {

    void submitFeedback(String token, String content);
}
