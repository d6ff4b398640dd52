/*
 * Dagger module that supplies the Activity given at construction as the ActivityScope binding of
 * one ActivityComponent.
 */
package com.jalvotec.carbehalf.di.module;

import android.app.Activity;

import com.jalvotec.carbehalf.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity that builds its ActivityComponent.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
