/*
 * Dagger module for app-wide singletons: the App passed to its constructor, a RetrofitHelper
 * wrapping the graph's ApiInterface, and a RealmHelper built over the App.
 */
package com.jalvotec.carbehalf.di.module;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.http.api.ApiInterface;
import com.jalvotec.carbehalf.model.db.RealmHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings: the App itself, the http helper and the database helper.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper(ApiInterface apiInterface) {
        return new RetrofitHelper(apiInterface);
    }

    @Provides
    @Singleton
    RealmHelper provideRealmHelper() {
        return new RealmHelper(application);
    }
}
