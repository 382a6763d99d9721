/*
 * Builds a HomePresenter from an ApiService, a HomeContract.View and a LifecycleProvider of
 * ActivityEvent. get() pulls one value from each of the three providers and calls the constructor,
 * so each call yields a new HomePresenter. newInstance does the same with values the caller
 * already holds.
 */
package com.solvetor.merchant;

import com.solvetor.merchant.api.ApiService;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public HomePresenter_Factory(
      Provider<ApiService> serviceProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public HomePresenter get() {
    // The providers are read left to right in constructor argument order: the service first, then
    // the view, then the lifecycle provider.
    return new HomePresenter(serviceProvider.get(), viewProvider.get(), lifecycleProvider.get());
  }

  public static HomePresenter_Factory create(Provider<ApiService> serviceProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new HomePresenter_Factory(serviceProvider, viewProvider, lifecycleProvider);
  }

  /**
   * This lets a caller construct the presenter directly from values it already has, without going
   * through the providers.
   */
  public static HomePresenter newInstance(ApiService service, HomeContract.View view,
      LifecycleProvider<ActivityEvent> lifecycleProvider) {
    return new HomePresenter(service, view, lifecycleProvider);
  }
}
