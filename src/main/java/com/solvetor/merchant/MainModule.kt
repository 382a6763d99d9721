/*
 * Dagger bindings for the login screen: MainActivity serves as both the view and the lifecycle
 * source, and MainPresenter is the presenter.
 */
package com.solvetor.merchant

import com.solvetor.merchant.di.ActivityScope
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import dagger.Module
import dagger.Provides

@Module
class MainModule {

    @Provides
    fun provideLifecycleProvider(lifecycleProvider: MainActivity) : LifecycleProvider<ActivityEvent> = lifecycleProvider

    /**
     * Scoped, so one presenter is shared within the activity-scoped component.
     */
    @ActivityScope
    @Provides
    fun providePresenter(presenter: MainPresenter): MainContract.Presenter = presenter

    @Provides
    fun provideView(view: MainActivity): MainContract.View = view
}
