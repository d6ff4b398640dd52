/*
 * Dagger injector for ToolbarActivity. On each injectMembers call it takes one presenter from the
 * provider and sets it through BaseActivity_MembersInjector.injectMPresenter, so only that
 * presenter field is injected.
 */
package com.jalvotec.carbehalf.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<ToolbarActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public ToolbarActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<ToolbarActivity<T>> create(Provider<T> mPresenterProvider) {
    return new ToolbarActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity<T> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
