/*
 * Turns an AppContext into the Application binding: get() pulls the AppContext from its provider
 * and hands it to ApplicationModule.provideContext, and the result is null-checked before it is
 * returned. The static create builds the factory from a module and a provider, and the static
 * provideContext performs the same conversion for a caller that already holds the AppContext.
 */
package com.solvetor.merchant.di;

import android.app.Application;

import com.solvetor.merchant.AppContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Application> {
  private final ApplicationModule module;

  private final Provider<AppContext> applicationProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<AppContext> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<AppContext> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Application provideContext(ApplicationModule instance, AppContext application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
