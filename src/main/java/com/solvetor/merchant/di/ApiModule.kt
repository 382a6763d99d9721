/*
 * Supplies ApiService as one instance per app component, implemented by Retrofit from the
 * interface's annotations.
 */
package com.solvetor.merchant.di

import com.solvetor.merchant.api.ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {
    @Singleton
    @Provides
    fun provideService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
