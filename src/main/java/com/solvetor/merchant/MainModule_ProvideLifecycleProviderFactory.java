/*
 * Produces a LifecycleProvider of ActivityEvent by passing a MainActivity from a provider into
 * MainModule.provideLifecycleProvider. get() fetches the activity on each call, and the static
 * method applies the module method and rejects a null result.
 */
package com.solvetor.merchant;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final MainModule module;

  /**
   * Supplies the MainActivity that is handed to the module method; it is not itself a
   * LifecycleProvider.
   */
  private final Provider<MainActivity> lifecycleProvider;

  public MainModule_ProvideLifecycleProviderFactory(MainModule module,
      Provider<MainActivity> lifecycleProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return provideLifecycleProvider(module, lifecycleProvider.get());
  }

  public static MainModule_ProvideLifecycleProviderFactory create(MainModule module,
      Provider<MainActivity> lifecycleProvider) {
    return new MainModule_ProvideLifecycleProviderFactory(module, lifecycleProvider);
  }

  public static LifecycleProvider<ActivityEvent> provideLifecycleProvider(MainModule instance,
      MainActivity lifecycleProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than passing null on.
    return Preconditions.checkNotNull(instance.provideLifecycleProvider(lifecycleProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
