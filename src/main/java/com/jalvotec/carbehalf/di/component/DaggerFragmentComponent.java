/*
 * Wires presenters into a fixed set of fragments for the Dagger FragmentComponent interface. A
 * caller gets a Builder, supplies both a FragmentModule and an AppComponent, and calls build,
 * which rejects either one missing; the constructor then runs initialize to set up the Activity
 * provider and keep the AppComponent. Each inject overload forwards to a private helper that
 * creates a fresh presenter around the RetrofitHelper from the AppComponent and stores it on the
 * fragment through BaseFragment_MembersInjector.
 */
package com.jalvotec.carbehalf.di.component;

import android.app.Activity;

import com.jalvotec.carbehalf.base.BaseFragment_MembersInjector;
import com.jalvotec.carbehalf.di.module.FragmentModule;
import com.jalvotec.carbehalf.di.module.FragmentModule_ProvideActivityFactory;
import com.jalvotec.carbehalf.ui.evaluation.fragment.EvaluationFragment;
import com.jalvotec.carbehalf.ui.home.fragment.HomeFragment;
import com.jalvotec.carbehalf.ui.my.fragment.LoginCodeFragment;
import com.jalvotec.carbehalf.ui.my.fragment.LoginPasswordFragment;
import com.jalvotec.carbehalf.ui.my.fragment.MyFragment;
import com.jalvotec.carbehalf.ui.my.fragment.OrderTypeFragment;

import unnamed.AppointmentPresenterImpl;
import dagger.internal.DoubleCheck;
import unnamed.HomeAdsPresenter;
import unnamed.LoginPresenter;
import dagger.internal.Preconditions;
import unnamed.OrderListPresenter;
import unnamed.PersonalDataPresenter;
import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Set once in initialize; because of the wrapper, every getActivity call on one component
   * instance returns the same Activity.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Source of the RetrofitHelper for every presenter; it is asked again at each injection rather
   * than once at build time.
   */
  private AppComponent appComponent;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor, after build has already confirmed both builder fields are
   * non-null.
   */
  private void initialize(final Builder builder) {

    // The Activity from FragmentModule is reached through DoubleCheck, not the factory
    // directly. getActivity reads it from this field.
    this.provideActivityProvider =
        DoubleCheck.provider(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(EvaluationFragment evaluationFragment) {
    injectEvaluationFragment(evaluationFragment);
  }

  @Override
  public void inject(MyFragment myFragment) {
    injectMyFragment(myFragment);
  }

  @Override
  public void inject(OrderTypeFragment orderTypeFragment) {
    injectOrderTypeFragment(orderTypeFragment);
  }

  @Override
  public void inject(LoginPasswordFragment loginPasswordFragment) {
    injectLoginPasswordFragment(loginPasswordFragment);
  }

  @Override
  public void inject(LoginCodeFragment loginCodeFragment) {
    injectLoginCodeFragment(loginCodeFragment);
  }

  /**
   * Creates a new HomeAdsPresenter per call, so two injected fragments get separate presenters. If
   * retrofitHelper returns null, checkNotNull throws a NullPointerException with the given message
   * before the presenter is built or the fragment touched.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance,
        new HomeAdsPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Same pattern as the home helper, with an AppointmentPresenterImpl for the evaluation fragment.
   */
  private EvaluationFragment injectEvaluationFragment(EvaluationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance,
        new AppointmentPresenterImpl(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private MyFragment injectMyFragment(MyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance,
        new PersonalDataPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Same pattern again, giving each OrderTypeFragment its own OrderListPresenter.
   */
  private OrderTypeFragment injectOrderTypeFragment(OrderTypeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance,
        new OrderListPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private LoginPasswordFragment injectLoginPasswordFragment(LoginPasswordFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance,
        new LoginPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * LoginCodeFragment receives the same presenter type as LoginPasswordFragment but a distinct
   * instance, so state held in one presenter is not seen by the other.
   */
  private LoginCodeFragment injectLoginCodeFragment(LoginCodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(
        instance,
        new LoginPresenter(
            Preconditions.checkNotNull(
                appComponent.retrofitHelper(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Holds the two required inputs; its constructor is private, so it is reached only through
   * builder().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * fragmentModule is checked before appComponent, so with neither set the exception names
     * FragmentModule.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument fails here with a NullPointerException, so build's checks only catch a
      // setter never being called; calling a setter twice keeps the later value.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
