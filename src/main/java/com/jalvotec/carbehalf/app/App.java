/*
 * Application subclass that, in onCreate, records itself as the shared instance, initialises
 * AppContext and builds the Dagger AppComponent from AppModule and HttpModule. The static getters
 * hand both out afterwards, so they return null before onCreate has run. It also keeps a list of
 * activities that register and unregister themselves, so that finishActivities can close them all
 * at once.
 */
package com.jalvotec.carbehalf.app;

import android.app.Activity;
import android.app.Application;

import com.jalvotec.carbehalf.di.component.AppComponent;
import com.jalvotec.carbehalf.di.component.DaggerAppComponent;
import com.jalvotec.carbehalf.di.module.AppModule;
import com.jalvotec.carbehalf.di.module.HttpModule;
import com.jalvotec.carbehalf.http.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;

/**
 * The application: holds the AppComponent and the list of open activities.
 */
public class App extends Application {

    /**
     * Set in onCreate and read through getInstance by every screen.
     */
    private static App instance;

    public static AppComponent appComponent;

    /**
     * Filled and emptied by BaseActivity's onCreate and onDestroy.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public RetrofitHelper retrofitHelper() {
        return appComponent.retrofitHelper();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered activity. Both callers pass true when the user leaves the app.
     */
    public void finishActivities(boolean exit) {
        // Iterates over a copy, so a removeActivity call made while finishing cannot change the
        // list under the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
