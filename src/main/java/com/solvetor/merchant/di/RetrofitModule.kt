/*
 * Builds the network stack once per app component: a logging interceptor goes into an OkHttp
 * client, which, with a Gson converter and RxJava 2 call adapters, makes the Retrofit that
 * ApiModule turns into ApiService. The base URL is read from the server_url resource through
 * AppContext.instance, so that instance must be set before Retrofit is first needed.
 */
package com.solvetor.merchant.di

import com.solvetor.merchant.AppContext
import com.solvetor.merchant.R
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {
    /**
     * BASIC logs only the request and response lines, with no headers or bodies.
     */
    @Singleton
    @Provides
    fun proviceHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Singleton
    @Provides
    fun provideOkhttpClient(httpLogggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(httpLogggingInterceptor).build()

    @Singleton
    @Provides
    fun provideConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * The server address is the string resource server_url.
     */
    @Singleton
    @Provides
    fun provideRetrofit(client: OkHttpClient, converterFactory: GsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(AppContext.instance.getString(R.string.server_url))
            .client(client)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
