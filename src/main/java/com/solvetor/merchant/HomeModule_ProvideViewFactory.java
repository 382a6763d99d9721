/*
 * Supplies HomeContract.View by taking a HomeActivity from a provider and passing it through
 * HomeModule.provideView, with a null check on the result.
 */
package com.solvetor.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideViewFactory implements Factory<HomeContract.View> {
  private final HomeModule module;

  private final Provider<HomeActivity> viewProvider;

  public HomeModule_ProvideViewFactory(HomeModule module, Provider<HomeActivity> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomeContract.View get() {
    // The activity is fetched on each get() call, so this factory caches nothing.
    return provideView(module, viewProvider.get());
  }

  public static HomeModule_ProvideViewFactory create(HomeModule module,
      Provider<HomeActivity> viewProvider) {
    return new HomeModule_ProvideViewFactory(module, viewProvider);
  }

  public static HomeContract.View provideView(HomeModule instance, HomeActivity viewProvider) {
    // This throws a NullPointerException if provideView returns null.
    return Preconditions.checkNotNull(instance.provideView(viewProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
