/*
 * Supplies the ApiService for the graph by taking a Retrofit from its provider and passing it to
 * ApiModule.provideService. get() is the lazy path the graph uses, while the static provideService
 * serves a caller that already holds a Retrofit; both fail with a NullPointerException if the
 * module returns null.
 */
package com.solvetor.merchant.di;

import com.solvetor.merchant.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
