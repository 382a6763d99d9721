/*
 * Login screen contract; onLogin with a null error means success.
 */
package com.solvetor.merchant

interface MainContract {
    interface View {

        fun onLogin(error: String? = null)
    }

    interface Presenter {
        fun login(username: String, passwod: String)
    }
}
