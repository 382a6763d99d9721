/*
 * Sets the androidInjector field of an AppContext to a DispatchingAndroidInjector taken from a
 * provider.
 */
package com.solvetor.merchant;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppContext_MembersInjector implements MembersInjector<AppContext> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AppContext_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<AppContext> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new AppContext_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(AppContext instance) {
    // The provider is queried on every call, so each injection receives whatever instance the
    // provider returns at that moment.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * This is static so a caller that already holds an injector can write the field without a
   * provider; any earlier value is overwritten.
   */
  public static void injectAndroidInjector(AppContext instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
