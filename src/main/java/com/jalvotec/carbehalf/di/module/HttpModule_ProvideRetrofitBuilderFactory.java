package com.jalvotec.carbehalf.di.module;

import retrofit2.Retrofit;

import unnamed.Factory;
import unnamed.NullChecks;

/**
 * Supplies a Retrofit.Builder from HttpModule. Nothing here caches it, so each get calls the
 * module again, and null throws.
 */
public final class HttpModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return NullChecks.checkNotNull(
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
