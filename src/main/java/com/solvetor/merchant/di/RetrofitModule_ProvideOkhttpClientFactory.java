/*
 * Builds the OkHttpClient binding from a logging interceptor: get() first resolves the interceptor
 * through its provider, then calls RetrofitModule.provideOkhttpClient with it and null-checks the
 * result. The provider is asked on every get(), so whether the interceptor and client are shared
 * depends on the wrapper the caller applies; DaggerAppComponent wraps both in DoubleCheck, which
 * gives one client per component.
 */
package com.solvetor.merchant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RetrofitModule_ProvideOkhttpClientFactory(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module, httpLoggingInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideOkhttpClientFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new RetrofitModule_ProvideOkhttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(RetrofitModule instance,
      HttpLoggingInterceptor httpLogggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkhttpClient(httpLogggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
