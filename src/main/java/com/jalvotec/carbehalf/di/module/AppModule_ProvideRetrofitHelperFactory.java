/*
 * Builds a RetrofitHelper by pulling an ApiInterface from its provider and handing it to
 * AppModule.provideRetrofitHelper. Each get repeats both steps, so whether one ApiInterface or
 * helper is shared depends on the provider passed to create and on how this factory is wrapped.
 */
package com.jalvotec.carbehalf.di.module;

import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.api.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final AppModule module;
  private final Provider<ApiInterface> apiInterfaceProvider;

  public AppModule_ProvideRetrofitHelperFactory(
      AppModule module, Provider<ApiInterface> apiInterfaceProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Fetches the ApiInterface first, then calls the module; a null result throws
   * NullPointerException, while proxyProvideRetrofitHelper passes a caller's ApiInterface straight
   * through with no such check.
   */
  @Override
  public RetrofitHelper get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitHelper(apiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitHelper> create(
      AppModule module, Provider<ApiInterface> apiInterfaceProvider) {
    return new AppModule_ProvideRetrofitHelperFactory(module, apiInterfaceProvider);
  }

  /** Proxies {@link AppModule#provideRetrofitHelper(ApiInterface)}. */
  public static RetrofitHelper proxyProvideRetrofitHelper(
      AppModule instance, ApiInterface apiInterface) {
    return instance.provideRetrofitHelper(apiInterface);
  }
}
