/*
 * Sends the login request and reports its outcome to the view; a successful login stores the
 * access token that HomePresenter later reads when it is constructed.
 */
package com.solvetor.merchant

import com.solvetor.merchant.api.ApiService
import com.solvetor.merchant.api.Info
import com.solvetor.merchant.api.Resp
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import javax.inject.Inject

class MainPresenter @Inject constructor(
        private val service: ApiService,
        private val view: MainContract.View,
        private val lifecycleProvider: LifecycleProvider<ActivityEvent>
) : MainContract.Presenter {

    override fun login(username: String, passwod: String) {
        service.login(username, passwod)
                .asyncUntil(lifecycleProvider.bindToLifecycle())
                .subscribe({ it: Resp<Info> ->
                    if (it.code != 0) {
                        view.onLogin(it.msg)
                    } else {
                        // Saved before onLogin is called, so the token is in place when the home
                        // screen starts.
                        sharedPreferences().edit()
                                .putString("token", it.data?.access_token)
                                .apply()
                        view.onLogin()
                    }
                }, {
                    // Any thrown error is shown as the same fixed network message, whatever its
                    // cause.
                    view.onLogin("网络错误")
                })
    }

}
