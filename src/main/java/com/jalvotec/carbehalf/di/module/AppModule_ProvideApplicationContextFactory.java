/*
 * Supplies the App object by calling AppModule.provideApplicationContext each time get runs, with
 * no caching of its own.
 */
package com.jalvotec.carbehalf.di.module;

import com.jalvotec.carbehalf.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * A null from the module becomes a NullPointerException with this message; the static proxy
   * below skips that check and returns whatever the module gives.
   */
  @Override
  public App get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /** Proxies {@link AppModule#provideApplicationContext()}. */
  public static App proxyProvideApplicationContext(AppModule instance) {
    return instance.provideApplicationContext();
  }
}
