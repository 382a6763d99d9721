/*
 * Produces the HttpLoggingInterceptor binding by delegating straight to
 * RetrofitModule.proviceHttpLoggingInterceptor, which takes no inputs, so the factory holds only
 * the module. A null return fails with a NullPointerException here instead of reaching the
 * OkHttpClient factory that consumes the interceptor.
 */
package com.solvetor.merchant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProviceHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProviceHttpLoggingInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return proviceHttpLoggingInterceptor(module);
  }

  public static RetrofitModule_ProviceHttpLoggingInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProviceHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proviceHttpLoggingInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.proviceHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
