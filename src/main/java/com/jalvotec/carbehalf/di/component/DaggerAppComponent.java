/*
 * Builds the application-wide object graph: an OkHttp client, a Retrofit instance, the
 * ApiInterface, and the RetrofitHelper, RealmHelper and App objects exposed to callers. Every
 * binding is wrapped in DoubleCheck, so each object is created on first request and reused for the
 * life of the component. A retrofitHelper() request pulls the ApiInterface, which pulls the
 * Retrofit, which pulls the Retrofit.Builder and the OkHttpClient, which in turn pulls the
 * OkHttpClient.Builder. The Builder requires an AppModule and falls back to a new HttpModule when
 * none is set.
 */
package com.jalvotec.carbehalf.di.component;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.di.module.AppModule;
import com.jalvotec.carbehalf.di.module.AppModule_ProvideApplicationContextFactory;
import com.jalvotec.carbehalf.di.module.AppModule_ProvideRealmHelperFactory;
import com.jalvotec.carbehalf.di.module.AppModule_ProvideRetrofitHelperFactory;
import com.jalvotec.carbehalf.di.module.HttpModule;
import com.jalvotec.carbehalf.di.module.HttpModule_ProvideApiInterfaceFactory;
import com.jalvotec.carbehalf.di.module.HttpModule_ProvideHomeRetrofitFactory;
import com.jalvotec.carbehalf.di.module.HttpModule_ProvideOkHttpClientBuilderFactory;
import com.jalvotec.carbehalf.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.jalvotec.carbehalf.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.api.ApiInterface;
import com.jalvotec.carbehalf.model.db.RealmHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideHomeRetrofitProvider;

  private Provider<ApiInterface> provideApiInterfaceProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<RealmHelper> provideRealmHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each provider field must be assigned before it is passed to the next
   * factory. Moving, for example, the provideHomeRetrofitProvider assignment below
   * provideApiInterfaceProvider would hand a still-null field to the ApiInterface factory.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    this.provideOkHttpClientBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientBuilderFactory.create(builder.httpModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientFactory.create(
                builder.httpModule, provideOkHttpClientBuilderProvider));

    this.provideHomeRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideHomeRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideOkHttpClientProvider));

    this.provideApiInterfaceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideApiInterfaceFactory.create(
                builder.httpModule, provideHomeRetrofitProvider));

    this.provideRetrofitHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitHelperFactory.create(
                builder.appModule, provideApiInterfaceProvider));

    // The RealmHelper provider depends only on appModule, not on the HTTP chain, and is created
    // only on the first realmHelper() call.
    this.provideRealmHelperProvider =
        DoubleCheck.provider(AppModule_ProvideRealmHelperFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // The first call builds the whole HTTP chain once. Later calls, including those made by
    // DaggerActivityComponent during every injection, return the same RetrofitHelper.
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    return provideRealmHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * A missing AppModule fails with IllegalStateException. The default HttpModule is stored back
     * into the Builder, so a second build() reuses that same HttpModule instance.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is routed through Preconditions.checkNotNull. To get the default HttpModule, skip
     * httpModule(...) rather than passing null.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
