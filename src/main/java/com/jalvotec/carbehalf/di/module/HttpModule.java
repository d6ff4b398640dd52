package com.jalvotec.carbehalf.di.module;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.di.qualifier.HomeUrl;
import com.jalvotec.carbehalf.http.api.ApiInterface;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OkHttpClient and the Retrofit on {@link ApiInterface#HOST}.
 */
@Module
public class HttpModule {

    /**
     * System property naming the server to use instead of the fixed addresses the code names, e.g.
     * "http://127.0.0.1:8080". When it is unset requests go where the code sends them.
     */
    public static final String SERVER_PROPERTY = "carbehalf.server";

    /** Hosts of the fixed addresses: ApiInterface.HOST and the one some screens name. */
    private static final List<String> FIXED_HOSTS =
            Arrays.asList(HttpUrl.get(ApiInterface.HOST).host(), "203.0.113.1");

    private static OkHttpClient sOkHttpClient;

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(serverUrl(request.url().toString())).build());
            }
        });
        sOkHttpClient = builder.build();
        return sOkHttpClient;
    }

    /**
     * The URL with a fixed address's scheme, host and port replaced by the server the setting
     * names; the URL as given when the setting is unset or the URL names another host.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (server == null || server.isEmpty() || parsed == null || !FIXED_HOSTS.contains(parsed.host())) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @Singleton
    @Provides
    @HomeUrl
    Retrofit provideHomeRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(ApiInterface.HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    ApiInterface provideApiInterface(@HomeUrl Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    /**
     * The client of the app's graph, the one Retrofit uses, so that image loading shares it.
     */
    public static OkHttpClient okHttpClient() {
        // Asking for the RetrofitHelper makes the graph build its client.
        App.getAppComponent().retrofitHelper();
        return sOkHttpClient;
    }
}
