/*
 * Supplies the MainContract.Presenter binding by taking a MainPresenter from a provider and
 * passing it to MainModule.providePresenter. get() returns whatever that module method returns for
 * the MainPresenter, after a null check.
 */
package com.solvetor.merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePresenterFactory implements Factory<MainContract.Presenter> {
  private final MainModule module;

  private final Provider<MainPresenter> presenterProvider;

  public MainModule_ProvidePresenterFactory(MainModule module,
      Provider<MainPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MainContract.Presenter get() {
    return providePresenter(module, presenterProvider.get());
  }

  public static MainModule_ProvidePresenterFactory create(MainModule module,
      Provider<MainPresenter> presenterProvider) {
    return new MainModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static MainContract.Presenter providePresenter(MainModule instance,
      MainPresenter presenterProvider) {
    // A null return from the module method fails here with a NullPointerException that carries
    // this message.
    return Preconditions.checkNotNull(instance.providePresenter(presenterProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
