/*
 * Supplies a RealmHelper by calling AppModule.provideRealmHelper on every get, so any reuse of one
 * helper depends on the module or on a wrapping provider.
 */
package com.jalvotec.carbehalf.di.module;

import com.jalvotec.carbehalf.model.db.RealmHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final AppModule module;

  public AppModule_ProvideRealmHelperFactory(AppModule module) {
    this.module = module;
  }

  /**
   * A null from the module throws NullPointerException here, whereas proxyProvideRealmHelper
   * returns the module's result unchecked.
   */
  @Override
  public RealmHelper get() {
    return Preconditions.checkNotNull(
        module.provideRealmHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmHelper> create(AppModule module) {
    return new AppModule_ProvideRealmHelperFactory(module);
  }

  /** Proxies {@link AppModule#provideRealmHelper()}. */
  public static RealmHelper proxyProvideRealmHelper(AppModule instance) {
    return instance.provideRealmHelper();
  }
}
