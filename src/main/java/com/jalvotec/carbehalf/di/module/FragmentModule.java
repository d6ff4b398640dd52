/*
 * Dagger module that provides the host Activity of the fragment given at construction. The
 * activity is read from the fragment when it is provided, not when the module is built.
 */
package com.jalvotec.carbehalf.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jalvotec.carbehalf.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the activity of the fragment that builds its FragmentComponent.
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
