/*
 * Supplies MainContract.View by taking a MainActivity from a provider and passing it through
 * MainModule.provideView, with a null check on the result.
 */
package com.solvetor.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  private final Provider<MainActivity> viewProvider;

  public MainModule_ProvideViewFactory(MainModule module, Provider<MainActivity> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainContract.View get() {
    // The activity is fetched on each get() call, so this factory caches nothing.
    return provideView(module, viewProvider.get());
  }

  public static MainModule_ProvideViewFactory create(MainModule module,
      Provider<MainActivity> viewProvider) {
    return new MainModule_ProvideViewFactory(module, viewProvider);
  }

  public static MainContract.View provideView(MainModule instance, MainActivity viewProvider) {
    // This throws a NullPointerException if provideView returns null.
    return Preconditions.checkNotNull(instance.provideView(viewProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
