/*
 * Dagger bindings for the home screen: HomePresenter is provided as the Presenter, one per
 * activity scope, and HomeActivity itself serves as both View and activity lifecycle provider.
 */
package com.solvetor.merchant

import com.solvetor.merchant.di.ActivityScope
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import dagger.Module
import dagger.Provides

@Module
class HomeModule {
    @ActivityScope
    @Provides
    fun providePresenter(presenter: HomePresenter): HomeContract.Presenter = presenter

    @Provides
    fun provideView(view: HomeActivity): HomeContract.View = view

    @Provides
    fun provideLifecycleProvider(lifecycleProvider: HomeActivity): LifecycleProvider<ActivityEvent> = lifecycleProvider
}
