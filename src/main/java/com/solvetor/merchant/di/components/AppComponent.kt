/*
 * Root Dagger graph, holding the app-wide network and API singletons, the Application binding, and
 * the per-activity subcomponents that dagger-android finds through its injector map. The builder
 * must be given the AppContext before build, and inject then fills that application's fields.
 */
package com.solvetor.merchant.di.components

import com.solvetor.merchant.AppContext
import com.solvetor.merchant.di.ApiModule
import com.solvetor.merchant.di.ApplicationModule
import com.solvetor.merchant.di.RetrofitModule
import com.solvetor.merchant.di.UIBuilder_ContributeHomeActivity
import com.solvetor.merchant.di.UIBuilder_ContributeMainActivity
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    ApplicationModule::class,
    RetrofitModule::class,
    ApiModule::class,
    UIBuilder_ContributeMainActivity::class,
    UIBuilder_ContributeHomeActivity::class
])
interface AppComponent {
    fun inject(app: AppContext)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(context: AppContext): Builder

        fun build(): AppComponent
    }
}
