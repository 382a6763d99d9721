/*
 * Builds a MainPresenter from an ApiService, a MainContract.View and a LifecycleProvider of
 * ActivityEvent. get() pulls one value from each of the three providers and calls the constructor,
 * so each call yields a new MainPresenter. newInstance does the same with values the caller
 * already holds.
 */
package com.solvetor.merchant;

import com.solvetor.merchant.api.ApiService;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<MainContract.View> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

  public MainPresenter_Factory(
      Provider<ApiService> serviceProvider,
      Provider<MainContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public MainPresenter get() {
    // The providers are read left to right in constructor argument order: the service first, then
    // the view, then the lifecycle provider.
    return new MainPresenter(serviceProvider.get(), viewProvider.get(), lifecycleProvider.get());
  }

  public static MainPresenter_Factory create(Provider<ApiService> serviceProvider,
      Provider<MainContract.View> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider) {
    return new MainPresenter_Factory(serviceProvider, viewProvider, lifecycleProvider);
  }

  /**
   * This lets a caller construct the presenter directly from values it already has, without going
   * through the providers.
   */
  public static MainPresenter newInstance(ApiService service, MainContract.View view,
      LifecycleProvider<ActivityEvent> lifecycleProvider) {
    return new MainPresenter(service, view, lifecycleProvider);
  }
}
