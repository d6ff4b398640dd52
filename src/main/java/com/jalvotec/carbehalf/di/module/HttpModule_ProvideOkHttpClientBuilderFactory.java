/*
 * Supplies an OkHttpClient.Builder from HttpModule.provideOkHttpClientBuilder, calling the module
 * anew on every get, so callers do not share a builder unless the module returns the same one.
 */
package com.jalvotec.carbehalf.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideOkHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideOkHttpClientBuilderFactory(HttpModule module) {
    this.module = module;
  }

  /**
   * A null builder from the module throws NullPointerException with this message;
   * proxyProvideOkHttpClientBuilder returns the result without that check.
   */
  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(HttpModule module) {
    return new HttpModule_ProvideOkHttpClientBuilderFactory(module);
  }

  /** Proxies {@link HttpModule#provideOkHttpClientBuilder()}. */
  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(HttpModule instance) {
    return instance.provideOkHttpClientBuilder();
  }
}
