/*
 * Application subclass that publishes itself through a static instance and, at startup, builds the
 * Dagger component and injects the dispatching injector that HasAndroidInjector returns for
 * activities.
 */
package com.solvetor.merchant

import android.app.Application
import com.solvetor.merchant.di.components.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class AppContext : Application(), HasAndroidInjector {
    companion object {
        lateinit var instance: AppContext
            private set
    }

    @Inject
    lateinit var androidInjector : DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so sharedPreferences() and other static access work from here on; reading
        // instance before onCreate throws because it is lateinit.
        instance = this
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)
    }

}
