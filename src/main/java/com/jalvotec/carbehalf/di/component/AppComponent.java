/*
 * Defines the application-wide graph, built from AppModule and HttpModule, whose three exposed
 * objects are what activity-level components can reuse.
 */
package com.jalvotec.carbehalf.di.component;

import com.jalvotec.carbehalf.app.App;
import com.jalvotec.carbehalf.di.module.AppModule;
import com.jalvotec.carbehalf.di.module.HttpModule;
import com.jalvotec.carbehalf.http.RetrofitHelper;
import com.jalvotec.carbehalf.model.db.RealmHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings live as long as this component instance, so the app should build it
 * only once.
 */
@Component(modules = {AppModule.class, HttpModule.class})
@Singleton
public interface AppComponent {
    App getContext();  // 提供App的Context

    RetrofitHelper retrofitHelper();  // 提供http的帮助类

    RealmHelper realmHelper();    // 提供数据库帮助类
}
