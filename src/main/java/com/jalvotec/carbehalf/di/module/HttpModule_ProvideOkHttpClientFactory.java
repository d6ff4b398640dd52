/*
 * Dagger factory for HttpModule's OkHttpClient binding. get takes a builder from builderProvider,
 * passes it to provideOkHttpClient and rejects a null result through Preconditions.checkNotNull.
 */
package com.jalvotec.carbehalf.di.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get takes a builder from builderProvider and asks HttpModule to build the client from it. A
 * null OkHttpClient throws here.
 */
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;
  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideOkHttpClientFactory(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call runs provideOkHttpClient again, which also stores the built client in HttpModule's
    // static field read by okHttpClient().
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider);
  }

  /** Proxies {@link HttpModule#provideOkHttpClient(OkHttpClient.Builder)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      HttpModule instance, OkHttpClient.Builder builder) {
    // The same call without the null check, for callers that already hold a builder.
    return instance.provideOkHttpClient(builder);
  }
}
