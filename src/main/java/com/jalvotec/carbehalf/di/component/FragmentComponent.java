/*
 * Declares the Dagger component that injects presenters into six fragments and exposes the
 * Activity from FragmentModule, while objects it does not provide itself, such as the
 * RetrofitHelper, come from the AppComponent dependency.
 */
package com.jalvotec.carbehalf.di.component;

import android.app.Activity;

import com.jalvotec.carbehalf.di.module.FragmentModule;
import com.jalvotec.carbehalf.di.scope.FragmentScope;
import com.jalvotec.carbehalf.ui.evaluation.fragment.EvaluationFragment;
import com.jalvotec.carbehalf.ui.home.fragment.HomeFragment;
import com.jalvotec.carbehalf.ui.my.fragment.LoginCodeFragment;
import com.jalvotec.carbehalf.ui.my.fragment.LoginPasswordFragment;
import com.jalvotec.carbehalf.ui.my.fragment.MyFragment;
import com.jalvotec.carbehalf.ui.my.fragment.OrderTypeFragment;

import dagger.Component;

/**
 * Building it requires both the module and the AppComponent instance, as the Builder in
 * DaggerFragmentComponent enforces.
 */
@FragmentScope
@Component(
        modules = FragmentModule.class,
        dependencies = AppComponent.class
)
public interface FragmentComponent {

    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(EvaluationFragment evaluationFragment);

    void inject(MyFragment myFragment);

    void inject(OrderTypeFragment orderTypeFragment);

    void inject(LoginPasswordFragment loginPasswordFragment);

    void inject(LoginCodeFragment loginCodeFragment);

}
