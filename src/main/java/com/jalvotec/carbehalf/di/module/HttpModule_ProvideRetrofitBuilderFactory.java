/*
 * Supplies a Retrofit.Builder from HttpModule.provideRetrofitBuilder, calling the module on every
 * get with no caching here.
 */
package com.jalvotec.carbehalf.di.module;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  /**
   * Rejects a null builder from the module with a NullPointerException; the static proxy below
   * returns the module's result as is.
   */
  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }

  /** Proxies {@link HttpModule#provideRetrofitBuilder()}. */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(HttpModule instance) {
    return instance.provideRetrofitBuilder();
  }
}
