package unnamed;

import com.jalvotec.carbehalf.base.BaseView;

/**
 * View of a screen whose presenter sends no requests.
 */
public interface EmptyView extends BaseView {
}
