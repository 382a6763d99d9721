/*
 * Hands the AppContext bound in the component builder to anything that asks for an Application.
 */
package com.solvetor.merchant.di

import android.app.Application
import com.solvetor.merchant.AppContext
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule {
    @Provides
    fun provideContext(application: AppContext): Application = application
}
