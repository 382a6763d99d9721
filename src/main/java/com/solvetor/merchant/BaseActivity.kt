/*
 * Base for activities: injects Dagger dependencies before the framework onCreate, keeps the screen
 * on, and manages one lazily built, reusable loading dialog that subclasses show and hide around
 * requests.
 */
package com.solvetor.merchant

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import dagger.android.AndroidInjection
import org.jetbrains.anko.startActivity

open class BaseActivity : RxAppCompatActivity() {
    open val TAG: String = this.javaClass.simpleName
    private var _loading : Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected fields, such as a presenter, are
        // already set when subclass onCreate bodies run.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun showLoading(){
        // The dialog is built once and reused, so later calls only show it again.
        if(_loading == null){
            _loading = Dialog(this).apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                setCanceledOnTouchOutside(false)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Neither back nor outside taps close it, so it stays up until hideLoading is
                // called.
                setCancelable(false)
                setContentView(R.layout.view_loading)
            }
        }
        _loading?.show()
    }

    fun hideLoading(){
        val loading = _loading
        // Does nothing if showLoading was never called or the dialog is already hidden.
        if(loading != null && loading.isShowing) {
            loading.hide()
        }
    }

    override fun onDestroy() {
        // hide keeps the dialog's window, so it is dismissed with the activity.
        _loading?.dismiss()
        super.onDestroy()
    }

    fun backHome(){
        startActivity<HomeActivity>()
    }

}
