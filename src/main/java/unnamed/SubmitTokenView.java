package unnamed;

import com.jalvotec.carbehalf.base.BaseView;

/**
 * View of the feedback screen.
 */
public interface SubmitTokenView extends BaseView {
}
