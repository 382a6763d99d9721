/*
 * Supplies the HomeContract.Presenter binding by taking a HomePresenter from a provider and
 * passing it to HomeModule.providePresenter. get() returns whatever that module method returns for
 * the HomePresenter, after a null check.
 */
package com.solvetor.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidePresenterFactory implements Factory<HomeContract.Presenter> {
  private final HomeModule module;

  private final Provider<HomePresenter> presenterProvider;

  public HomeModule_ProvidePresenterFactory(HomeModule module,
      Provider<HomePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.Presenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static HomeModule_ProvidePresenterFactory create(HomeModule module,
      Provider<HomePresenter> presenterProvider) {
    return new HomeModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static HomeContract.Presenter providePresenter(HomeModule instance,
      HomePresenter presenterProvider) {
    // A null return from the module method fails here with a NullPointerException that carries
    // this message.
    return Preconditions.checkNotNull(instance.providePresenter(presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
