/*
 * Assigns a HomeContract.Presenter from a provider to a HomeActivity's presenter field, either
 * through injectMembers or directly through the static injectPresenter.
 */
package com.solvetor.merchant;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomeContract.Presenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // One presenter is fetched per injection; whether it is a new object depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeActivity instance, HomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
