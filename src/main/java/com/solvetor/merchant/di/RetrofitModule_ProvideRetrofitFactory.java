/*
 * Assembles the Retrofit binding from an OkHttpClient and a GsonConverterFactory, each taken from
 * its own provider and passed to RetrofitModule.provideRetrofit. Its result feeds
 * ApiModule_ProvideServiceFactory, so this step sits between the HTTP client setup and the
 * ApiService.
 */
package com.solvetor.merchant.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the converter factory, following Java's left-to-right argument
    // evaluation; with the DoubleCheck providers from DaggerAppComponent, the first call here also
    // builds the interceptor and client if they do not exist yet.
    return provideRetrofit(module, clientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, clientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, OkHttpClient client,
      GsonConverterFactory converterFactory) {
    return Preconditions.checkNotNull(instance.provideRetrofit(client, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
