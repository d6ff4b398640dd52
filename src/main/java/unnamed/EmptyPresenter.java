/*
 * Presenter with no fields or requests of its own, only an injectable constructor and the base
 * class behaviour.
 */
package unnamed;

import com.jalvotec.carbehalf.base.RxPresenter;

import javax.inject.Inject;

public class EmptyPresenter extends RxPresenter<EmptyView> implements EmptyContract {

    @Inject
    public EmptyPresenter() {

    }

}
