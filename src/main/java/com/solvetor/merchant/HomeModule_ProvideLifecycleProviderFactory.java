/*
 * Produces a LifecycleProvider of ActivityEvent by passing a HomeActivity from a provider into
 * HomeModule.provideLifecycleProvider. get() fetches the activity on each call, and the static
 * method applies the module method and rejects a null result.
 */
package com.solvetor.merchant;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final HomeModule module;

  /**
   * Supplies the HomeActivity that is handed to the module method; it is not itself a
   * LifecycleProvider.
   */
  private final Provider<HomeActivity> lifecycleProvider;

  public HomeModule_ProvideLifecycleProviderFactory(HomeModule module,
      Provider<HomeActivity> lifecycleProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return provideLifecycleProvider(module, lifecycleProvider.get());
  }

  public static HomeModule_ProvideLifecycleProviderFactory create(HomeModule module,
      Provider<HomeActivity> lifecycleProvider) {
    return new HomeModule_ProvideLifecycleProviderFactory(module, lifecycleProvider);
  }

  public static LifecycleProvider<ActivityEvent> provideLifecycleProvider(HomeModule instance,
      HomeActivity lifecycleProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than passing null on.
    return Preconditions.checkNotNull(instance.provideLifecycleProvider(lifecycleProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
