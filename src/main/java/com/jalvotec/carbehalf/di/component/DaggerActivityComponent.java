/*
 * Hands each supported activity its presenter: every inject overload delegates to a private helper
 * that builds a new presenter and passes it to BaseActivity_MembersInjector.injectMPresenter. Most
 * presenters are built around the RetrofitHelper fetched from the AppComponent given to the
 * Builder, and that value is null-checked on every injection. FormalityTableActivity is the one
 * case that gets an argument-less EmptyPresenter instead. The Builder must receive both an
 * ActivityModule and an AppComponent before build(), which runs initialize once to set up a cached
 * Activity provider and keep the AppComponent reference. getActivity then returns one Activity
 * instance for the life of the component.
 */
package com.jalvotec.carbehalf.di.component;

import android.app.Activity;

import com.jalvotec.carbehalf.base.BaseActivity_MembersInjector;
import com.jalvotec.carbehalf.di.module.ActivityModule;
import com.jalvotec.carbehalf.di.module.ActivityModule_ProvideActivityFactory;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.AccountDetailsPresenterImpl;
import unnamed.FeedbackPresenterImpl;
import unnamed.ChangePayPasswordPresenterImpl;
import unnamed.AppointmentPresenterImpl;
import unnamed.BindAccountPresenter;
import unnamed.CarWashPresenter;
import unnamed.IdentityVerifyPresenter;
import unnamed.ChangePhonePresenter;
import unnamed.EmptyPresenter;
import unnamed.MainPresenter;
import unnamed.MyCircleDetailPresenter;
import unnamed.MyCirclePresenter;
import unnamed.MyFriendCirclePresenter;
import unnamed.WalletPresenter;
import unnamed.MemberListPresenter;
import unnamed.PersonalDataPresenter;
import unnamed.NotificationPresenter;
import unnamed.OrderAcceptPresenter;
import unnamed.OrderDetailPresenter;
import unnamed.OrderEvaluatePresenter;
import unnamed.OrderPayPresenter;
import unnamed.OrderPayResultPresenter;
import unnamed.RankingPresenter;
import unnamed.MemberPresenter;
import unnamed.RegisterPresenter;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPayPasswordPresenter;
import unnamed.SetPayPasswordPresenter;
import unnamed.ThreeAccountPresenter;
import unnamed.VehicleToRemindPresenter;
import unnamed.InspectCarTablePresenter;
import unnamed.WelcomePresenter;
import unnamed.WithdrawMoneyPresenter;
import unnamed.WithdrawAddAccountPresenter;

/**
 * Implements ActivityComponent with one concrete inject overload per activity type. Both fields
 * are assigned once in initialize and are not reassigned afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Supplies the RetrofitHelper for presenters. It is queried again on every injection rather than
   * cached here. When it is a DaggerAppComponent, its retrofitHelper() is DoubleCheck-cached, so
   * presenters across all activities injected through it share one RetrofitHelper.
   */
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so the first get() runs the ActivityModule-backed factory and stores
   * the result. Every later get() on this component returns that same object.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private, so the only way to construct one is Builder.build(), which has already rejected a
   * missing module or AppComponent.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder. Components built from different Builders share no
   * cached Activity.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. It copies what it needs out of the Builder and does not keep
   * the Builder itself, so setter calls made on the Builder after build() do not affect an
   * existing component.
   */
  private void initialize(final Builder builder) {

    // Creating the factory does not call into ActivityModule yet. That call is deferred until the
    // first getActivity(), and DoubleCheck ensures it happens at most once per component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    // For example, the first call triggers the ActivityModule factory and returns activity A. A
    // second call skips the module and returns the cached A.
    return provideActivityProvider.get();
  }

  /**
   * Java chooses among these overloads by the argument's compile-time type. A variable typed as a
   * subclass of WelcomeActivity therefore resolves here and receives a WelcomePresenter. The
   * helper's return value is discarded, because the caller already holds the instance.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectResetPasswordActivity(activity);
  }

  @Override
  public void inject(SetPayPasswordActivity activity) {
    injectSetPayPasswordActivity(activity);
  }

  @Override
  public void inject(AlterPayPasswordActivity activity) {
    injectAlterPayPasswordActivity(activity);
  }

  @Override
  public void inject(ResetPayPasswordActivity activity) {
    injectResetPayPasswordActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(CarWashActivity activity) {
    injectCarWashActivity(activity);
  }

  @Override
  public void inject(AppointmentActivity activity) {
    injectAppointmentActivity(activity);
  }

  @Override
  public void inject(CertificationOwnerActivity activity) {
    injectCertificationOwnerActivity(activity);
  }

  @Override
  public void inject(VehicleToRemindActivity activity) {
    injectVehicleToRemindActivity(activity);
  }

  @Override
  public void inject(AdviceFeedbackActivity activity) {
    injectAdviceFeedbackActivity(activity);
  }

  @Override
  public void inject(ChangeMobilePhoneActivity activity) {
    injectChangeMobilePhoneActivity(activity);
  }

  @Override
  public void inject(PersonalInformationActivity activity) {
    injectPersonalInformationActivity(activity);
  }

  @Override
  public void inject(OrderAcceptActivity activity) {
    injectOrderAcceptActivity(activity);
  }

  @Override
  public void inject(OrderPayActivity activity) {
    injectOrderPayActivity(activity);
  }

  @Override
  public void inject(OrderPayResultActivity activity) {
    injectOrderPayResultActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(OrderEvaluateActivity activity) {
    injectOrderEvaluateActivity(activity);
  }

  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  @Override
  public void inject(MyMakeMoneyActivity activity) {
    injectMyMakeMoneyActivity(activity);
  }

  @Override
  public void inject(WithdrawAddAccountActivity activity) {
    injectWithdrawAddAccountActivity(activity);
  }

  @Override
  public void inject(WithdrawMoneyActivity activity) {
    injectWithdrawMoneyActivity(activity);
  }

  @Override
  public void inject(NotificationDetailActivity activity) {
    injectNotificationDetailActivity(activity);
  }

  @Override
  public void inject(FormalityTableActivity activity) {
    injectFormalityTableActivity(activity);
  }

  @Override
  public void inject(MyMemberActivity activity) {
    injectMyMemberActivity(activity);
  }

  @Override
  public void inject(RankingActivity activity) {
    injectRankingActivity(activity);
  }

  @Override
  public void inject(MyCircleActivity activity) {
    injectMyCircleActivity(activity);
  }

  @Override
  public void inject(MyCircleDetailActivity activity) {
    injectMyCircleDetailActivity(activity);
  }

  @Override
  public void inject(MyFriendCircleActivity activity) {
    injectMyFriendCircleActivity(activity);
  }

  @Override
  public void inject(ViewInspectCarActivity activity) {
    injectViewInspectCarActivity(activity);
  }

  @Override
  public void inject(BindThreeAccountActivity activity) {
    injectBindThreeAccountActivity(activity);
  }

  @Override
  public void inject(SettingPasswordActivity activity) {
    injectSettingPasswordActivity(activity);
  }

  @Override
  public void inject(RecruitMemberActivity activity) {
    injectRecruitMemberActivity(activity);
  }

  @Override
  public void inject(AccountDetailsActivity activity) {
    injectAccountDetailsActivity(activity);
  }

  /**
   * Every helper follows the same steps. It fetches retrofitHelper(), passes it through
   * Preconditions.checkNotNull (which throws NullPointerException with the given message on null),
   * constructs the presenter around the non-null value, and hands the presenter to
   * BaseActivity_MembersInjector. Because the null check runs first, no presenter is ever
   * constructed with a null RetrofitHelper. Because the presenter is built fresh each time,
   * injecting the same activity twice constructs two presenters.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    // If appComponent.retrofitHelper() throws or returns null, the exception escapes before
    // injectMPresenter runs, leaving the activity without a presenter from this call.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new WelcomePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new RegisterPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ResetPasswordPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private SetPayPasswordActivity injectSetPayPasswordActivity(SetPayPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new SetPayPasswordPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private AlterPayPasswordActivity injectAlterPayPasswordActivity(
      AlterPayPasswordActivity instance) {
    // AlterPayPasswordActivity receives ChangePayPasswordPresenterImpl, the class chosen here for
    // altering the pay password. ResetPayPasswordActivity and SetPayPasswordActivity each get
    // their own presenter class.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ChangePayPasswordPresenterImpl(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ResetPayPasswordActivity injectResetPayPasswordActivity(
      ResetPayPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ResetPayPasswordPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new MainPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private CarWashActivity injectCarWashActivity(CarWashActivity instance) {
    // CarWashActivity receives CarWashPresenter, built the same way as the others around the
    // shared RetrofitHelper.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new CarWashPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private AppointmentActivity injectAppointmentActivity(AppointmentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new AppointmentPresenterImpl(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private CertificationOwnerActivity injectCertificationOwnerActivity(
      CertificationOwnerActivity instance) {
    // CertificationOwnerActivity is paired with IdentityVerifyPresenter. The mapping lives only in
    // this line, so renaming either class does not change the pairing.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new IdentityVerifyPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private VehicleToRemindActivity injectVehicleToRemindActivity(
      VehicleToRemindActivity instance) {
    // VehicleToRemindActivity receives VehicleToRemindPresenter constructed around the same
    // RetrofitHelper as every other network-backed presenter here.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new VehicleToRemindPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * AdviceFeedbackActivity is wired to FeedbackPresenterImpl. The class here, not the activity
   * name, decides which presenter it receives.
   */
  private AdviceFeedbackActivity injectAdviceFeedbackActivity(AdviceFeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new FeedbackPresenterImpl(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ChangeMobilePhoneActivity injectChangeMobilePhoneActivity(
      ChangeMobilePhoneActivity instance) {
    // ChangeMobilePhoneActivity is paired with ChangePhonePresenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ChangePhonePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private PersonalInformationActivity injectPersonalInformationActivity(
      PersonalInformationActivity instance) {
    // PersonalInformationActivity is paired with PersonalDataPresenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new PersonalDataPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private OrderAcceptActivity injectOrderAcceptActivity(OrderAcceptActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new OrderAcceptPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private OrderPayActivity injectOrderPayActivity(OrderPayActivity instance) {
    // OrderPayActivity receives OrderPayPresenter. OrderPayResultActivity below gets a different
    // class.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new OrderPayPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * OrderPayResultActivity receives OrderPayResultPresenter, not OrderPayPresenter. Swapping it
   * requires the activity's mPresenter type to accept the new class.
   */
  private OrderPayResultActivity injectOrderPayResultActivity(OrderPayResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new OrderPayResultPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new OrderDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private OrderEvaluateActivity injectOrderEvaluateActivity(OrderEvaluateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new OrderEvaluatePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    // NotificationActivity receives NotificationPresenter. NotificationDetailActivity is injected
    // with the same class further down.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new NotificationPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MyMakeMoneyActivity injectMyMakeMoneyActivity(MyMakeMoneyActivity instance) {
    // MyMakeMoneyActivity is paired with WalletPresenter. WithdrawMoneyActivity and
    // WithdrawAddAccountActivity each get their own presenter class.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new WalletPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private WithdrawAddAccountActivity injectWithdrawAddAccountActivity(
      WithdrawAddAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new WithdrawAddAccountPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private WithdrawMoneyActivity injectWithdrawMoneyActivity(WithdrawMoneyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new WithdrawMoneyPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private NotificationDetailActivity injectNotificationDetailActivity(
      NotificationDetailActivity instance) {
    // NotificationDetailActivity uses the same NotificationPresenter class as
    // NotificationActivity. It still gets a separate instance built by this call, not the one held
    // by a NotificationActivity.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new NotificationPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private FormalityTableActivity injectFormalityTableActivity(FormalityTableActivity instance) {
    // EmptyPresenter is constructed without arguments, so this path never calls
    // appComponent.retrofitHelper() and cannot hit the null-check failure the other helpers can.
    BaseActivity_MembersInjector.injectMPresenter(instance, new EmptyPresenter());
    return instance;
  }

  private MyMemberActivity injectMyMemberActivity(MyMemberActivity instance) {
    // MyMemberActivity is paired with MemberListPresenter, while RecruitMemberActivity below gets
    // MemberPresenter. The two member screens therefore use different presenter classes.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new MemberListPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private RankingActivity injectRankingActivity(RankingActivity instance) {
    // RankingActivity receives RankingPresenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new RankingPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MyCircleActivity injectMyCircleActivity(MyCircleActivity instance) {
    // MyCircleActivity, MyCircleDetailActivity and MyFriendCircleActivity each get their own
    // presenter class, each constructed fresh per injection.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new MyCirclePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MyCircleDetailActivity injectMyCircleDetailActivity(MyCircleDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new MyCircleDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MyFriendCircleActivity injectMyFriendCircleActivity(MyFriendCircleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new MyFriendCirclePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ViewInspectCarActivity injectViewInspectCarActivity(ViewInspectCarActivity instance) {
    // ViewInspectCarActivity is paired with InspectCarTablePresenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new InspectCarTablePresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private BindThreeAccountActivity injectBindThreeAccountActivity(
      BindThreeAccountActivity instance) {
    // BindThreeAccountActivity is paired with BindAccountPresenter, whereas ThreeAccountPresenter
    // goes to SettingPasswordActivity below.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new BindAccountPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private SettingPasswordActivity injectSettingPasswordActivity(SettingPasswordActivity instance) {
    // SettingPasswordActivity receives ThreeAccountPresenter. Changing this line alone changes
    // which presenter that screen talks to.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new ThreeAccountPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private RecruitMemberActivity injectRecruitMemberActivity(RecruitMemberActivity instance) {
    // RecruitMemberActivity is paired with MemberPresenter.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new MemberPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
    // AccountDetailsActivity receives AccountDetailsPresenterImpl.
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        new AccountDetailsPresenterImpl(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Collects the two required inputs. Its constructor is private, so it is obtained only through
   * DaggerActivityComponent.builder().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates in a fixed order. If neither input was set, the exception names ActivityModule,
     * because that check comes first. The Builder can call build() repeatedly, and each call
     * returns an independent component with its own cached Activity.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument is passed to Preconditions.checkNotNull before it can be stored, so build()
     * never sees an explicitly set null.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Each call overwrites the previous value, so the last AppComponent set before build() is the
     * one the component uses.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
