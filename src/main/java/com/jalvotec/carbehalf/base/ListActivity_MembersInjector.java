/*
 * Dagger injector for ListActivity. Each injectMembers call pulls one presenter from the provider
 * and passes it to BaseActivity_MembersInjector.injectMPresenter, so the presenter field declared
 * higher up is the only thing injected.
 */
package com.jalvotec.carbehalf.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListActivity_MembersInjector<T extends BasePresenter, V> implements MembersInjector<ListActivity<T, V>> {
  private final Provider<T> mPresenterProvider;

  public ListActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter, V> MembersInjector<ListActivity<T, V>> create(Provider<T> mPresenterProvider) {
    return new ListActivity_MembersInjector<T, V>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ListActivity<T, V> instance) {
    // Whether get() returns a new or shared presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
