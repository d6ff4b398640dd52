package unnamed;

import com.jalvotec.carbehalf.base.BasePresenter;

/**
 * Presenter with no requests of its own.
 */
public interface EmptyContract extends BasePresenter<EmptyView> {
}
