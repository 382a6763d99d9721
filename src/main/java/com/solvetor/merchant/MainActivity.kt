/*
 * Login screen: it prefills the last saved user name, checks that both fields are filled, and
 * hands the trimmed credentials to the injected presenter. The presenter answers through onLogin,
 * which on success saves the user name and opens the home screen.
 */
package com.solvetor.merchant

import android.os.Bundle
import android.widget.Toast
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity(), MainContract.View {

    @Inject
    lateinit var presenter: MainContract.Presenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        txtName.setText(sharedPreferences().getString("userName", ""))

        btnOk.setOnClickListener {
            val username = txtName.text.toString()
            val password = txtPassword.text.toString()

            // Blank input is rejected before trimming, so padded but non-empty values pass and are
            // then trimmed.
            if (username.isNotBlank() && password.isNotBlank()) {
                showLoading()
                presenter.login(username.trim(), password.trim())
            } else {
                Toast.makeText(this, "账号密码不能为空", Toast.LENGTH_SHORT).show()
            }
        }

        txtUserPromise.setOnClickListener {
            startActivity<UserAgreementActivity>()
        }

    }

    override fun onResume() {
        super.onResume()
        // Clearing the password here means returning to this screen always asks for it again.
        txtPassword.setText("")
    }

    override fun onLogin(error: String?) {

        hideLoading()

        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            return
        }

        sharedPreferences().edit()
                .putString("userName", txtName.text.toString())
                .apply()

        startActivity<HomeActivity>()
    }
}
