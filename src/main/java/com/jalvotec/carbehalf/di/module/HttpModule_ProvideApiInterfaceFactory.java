/*
 * Turns a Retrofit drawn from its provider into an ApiInterface through
 * HttpModule.provideApiInterface, asking the provider again on each get call.
 */
package com.jalvotec.carbehalf.di.module;

import com.jalvotec.carbehalf.http.api.ApiInterface;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {
  private final HttpModule module;
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiInterfaceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The Retrofit is obtained before the module runs; a null ApiInterface from the module throws
   * NullPointerException with this message, but the static proxy leaves the result unchecked.
   */
  @Override
  public ApiInterface get() {
    return Preconditions.checkNotNull(
        module.provideApiInterface(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiInterfaceFactory(module, retrofitProvider);
  }

  /** Proxies {@link HttpModule#provideApiInterface(Retrofit)}. */
  public static ApiInterface proxyProvideApiInterface(HttpModule instance, Retrofit retrofit) {
    return instance.provideApiInterface(retrofit);
  }
}
