/*
 * Produces a Retrofit by drawing a Retrofit.Builder and an OkHttpClient from two providers and
 * passing both to HttpModule.provideHomeRetrofit. Nothing is cached here: each get asks both
 * providers again, so whether the same client is reused depends on what create was given.
 */
package com.jalvotec.carbehalf.di.module;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpModule_ProvideHomeRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;
  private final Provider<Retrofit.Builder> builderProvider;
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideHomeRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the builder provider is called before the
   * client provider; a null Retrofit from the module throws NullPointerException.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideHomeRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the two providers; neither provider is called until get.
   */
  public static Factory<Retrofit> create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideHomeRetrofitFactory(module, builderProvider, clientProvider);
  }

  /** Proxies {@link HttpModule#provideHomeRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideHomeRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
    return instance.provideHomeRetrofit(builder, okHttpClient);
  }
}
