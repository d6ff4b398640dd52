/*
 * Builds the per-screen dependency graph that fills the injectable fields of each listed activity.
 * It draws app-wide objects from an AppComponent it depends on and screen-level objects from
 * ActivityModule. Its builder needs an AppComponent instance before build(), so the app-level
 * graph must exist before any activity is injected. An activity calls its matching inject
 * overload, usually early in its lifecycle, and only after that call may it read its injected
 * fields.
 */
package com.jalvotec.carbehalf.di.component;

import android.app.Activity;

import com.jalvotec.carbehalf.di.module.ActivityModule;
import com.jalvotec.carbehalf.di.scope.ActivityScope;
import com.jalvotec.carbehalf.ui.MainActivity;
import com.jalvotec.carbehalf.ui.WelcomeActivity;
import com.jalvotec.carbehalf.ui.home.activity.AppointmentActivity;
import com.jalvotec.carbehalf.ui.home.activity.CarWashActivity;
import com.jalvotec.carbehalf.ui.home.activity.FormalityTableActivity;
import com.jalvotec.carbehalf.ui.home.activity.VehicleToRemindActivity;
import com.jalvotec.carbehalf.ui.my.activity.AccountDetailsActivity;
import com.jalvotec.carbehalf.ui.my.activity.AdviceFeedbackActivity;
import com.jalvotec.carbehalf.ui.my.activity.AlterPayPasswordActivity;
import com.jalvotec.carbehalf.ui.my.activity.BindThreeAccountActivity;
import com.jalvotec.carbehalf.ui.my.activity.CertificationOwnerActivity;
import com.jalvotec.carbehalf.ui.my.activity.ChangeMobilePhoneActivity;
import com.jalvotec.carbehalf.ui.my.activity.MyCircleActivity;
import com.jalvotec.carbehalf.ui.my.activity.MyCircleDetailActivity;
import com.jalvotec.carbehalf.ui.my.activity.MyFriendCircleActivity;
import com.jalvotec.carbehalf.ui.my.activity.MyMakeMoneyActivity;
import com.jalvotec.carbehalf.ui.my.activity.MyMemberActivity;
import com.jalvotec.carbehalf.ui.my.activity.NotificationActivity;
import com.jalvotec.carbehalf.ui.my.activity.NotificationDetailActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderAcceptActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderDetailActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderEvaluateActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderPayActivity;
import com.jalvotec.carbehalf.ui.my.activity.OrderPayResultActivity;
import com.jalvotec.carbehalf.ui.my.activity.PersonalInformationActivity;
import com.jalvotec.carbehalf.ui.my.activity.RankingActivity;
import com.jalvotec.carbehalf.ui.my.activity.RecruitMemberActivity;
import com.jalvotec.carbehalf.ui.my.activity.RegisterActivity;
import com.jalvotec.carbehalf.ui.my.activity.ResetPasswordActivity;
import com.jalvotec.carbehalf.ui.my.activity.ResetPayPasswordActivity;
import com.jalvotec.carbehalf.ui.my.activity.SetPayPasswordActivity;
import com.jalvotec.carbehalf.ui.my.activity.SettingPasswordActivity;
import com.jalvotec.carbehalf.ui.my.activity.ViewInspectCarActivity;
import com.jalvotec.carbehalf.ui.my.activity.WithdrawAddAccountActivity;
import com.jalvotec.carbehalf.ui.my.activity.WithdrawMoneyActivity;

import dagger.Component;

/**
 * Bindings marked with ActivityScope give one instance per ActivityComponent instance, so objects
 * are shared within one component but not across components. From the AppComponent dependency,
 * only what its provision methods expose can be injected here: the App, RetrofitHelper and
 * RealmHelper.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * AppComponent exposes no Activity, so this binding has to come from ActivityModule. Exposing
     * it lets a component that depends on this one use the Activity as well.
     */
    Activity getActivity();

    /**
     * Dagger matches members injection to the declared parameter type at compile time and fills
     * only the fields that type can see. A subclass passed here gets no fields of its own, and an
     * activity with no overload cannot be injected.
     */
    void inject(MainActivity activity);

    void inject(WelcomeActivity activity);

    void inject(AppointmentActivity activity);

    void inject(CarWashActivity activity);

    void inject(FormalityTableActivity activity);

    void inject(VehicleToRemindActivity activity);

    void inject(AccountDetailsActivity activity);

    void inject(AdviceFeedbackActivity activity);

    void inject(AlterPayPasswordActivity activity);

    void inject(BindThreeAccountActivity activity);

    void inject(CertificationOwnerActivity activity);

    void inject(ChangeMobilePhoneActivity activity);

    void inject(MyCircleActivity activity);

    void inject(MyCircleDetailActivity activity);

    void inject(MyFriendCircleActivity activity);

    void inject(MyMakeMoneyActivity activity);

    void inject(MyMemberActivity activity);

    void inject(NotificationActivity activity);

    void inject(NotificationDetailActivity activity);

    void inject(OrderAcceptActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(OrderEvaluateActivity activity);

    void inject(OrderPayActivity activity);

    void inject(OrderPayResultActivity activity);

    void inject(PersonalInformationActivity activity);

    void inject(RankingActivity activity);

    void inject(RecruitMemberActivity activity);

    void inject(RegisterActivity activity);

    void inject(ResetPasswordActivity activity);

    void inject(ResetPayPasswordActivity activity);

    void inject(SetPayPasswordActivity activity);

    void inject(SettingPasswordActivity activity);

    void inject(ViewInspectCarActivity activity);

    void inject(WithdrawAddAccountActivity activity);

    /**
     * A new activity needs its own overload here, declared with its concrete class, before its
     * injected fields are populated.
     */
    void inject(WithdrawMoneyActivity activity);
}
