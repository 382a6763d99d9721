/*
 * Shows one fixed web page in a WebView, with a back button that closes the activity.
 */
package com.solvetor.merchant

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity

class UserAgreementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_agreement)
        findViewById<WebView>(R.id.webView).apply {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return false
                }
            }
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                // Uses cached content when present, even if expired, and goes to the network only
                // otherwise.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                setSupportZoom(true)
                useWideViewPort = true
                displayZoomControls = false
            }
        }
        // Loaded after the client and settings are set, so they apply to this first load.
        findViewById<WebView>(R.id.webView).loadUrl("https://pay.example/secret.html")

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { this.finish() }
    }
}
