package com.solvetor.merchant

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    @Test
    fun startShowsLoginFormWithLastUserName() {
        // A saved userName should prefill the name field while the password stays empty.
        sharedPreferences().edit { putString("userName", "demo") }
        val activity = launch()
        assertTrue(activity is MainActivity)
        assertEquals("demo", activity.findViewById<EditText>(R.id.txtName).text.toString())
        assertEquals("", activity.findViewById<EditText>(R.id.txtPassword).text.toString())
        assertTrue(activity.findViewById<View>(R.id.btnOk).isShown)
        assertTrue(activity.findViewById<View>(R.id.txtUserPromise).isShown)
    }

    @Test
    fun loginSavesTokenAndUserNameThenOpensHome() {
        server = startServer(dataFile(merchantData(listOf())))
        // The name is typed with spaces around it; login still succeeds, and the name is saved
        // exactly as typed.
        val activity = login(" demo ", "123456")
        // A progress dialog shows at once and is gone by the time home is started.
        assertTrue(latestDialog()!!.isShowing)
        val shadow = shadowOf(activity)
        idleUntil { shadow.peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertFalse(latestDialog()!!.isShowing)
        assertTrue(sharedPreferences().getString("token", "")!!.isNotEmpty())
        assertEquals(" demo ", sharedPreferences().getString("userName", ""))
    }

    @Test
    fun loginSendsThePasswordInTheBodyNotTheAddress() {
        server = startServer(dataFile(merchantData(listOf())))
        var address = ""
        var body = ""
        // HttpServer sends each request to the longest matching context, so this one takes the
        // /auth requests, records them and answers 500.
        server!!.createContext("/auth") { exchange ->
            address = exchange.requestURI.toString()
            body = exchange.requestBody.reader().readText()
            exchange.sendResponseHeaders(500, -1)
        }
        login("demo", "123456")
        idleUntil { ShadowToast.getTextOfLatestToast() == "网络错误" }
        assertEquals("/auth", address)
        // The credentials travel form-encoded in the body, and the path carries no query.
        assertEquals("username=demo&password=123456", body)
    }

    @Test
    fun loginErrorsShowAToastAndStayOnTheForm() {
        // A blank password is refused on the form, with no request and no dialog.
        val blank = login("demo", "  ")
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(latestDialog())

        // No server is running yet, so the request fails as a network error.
        login("demo", "123456")
        idleUntil { ShadowToast.getTextOfLatestToast() == "网络错误" }

        server = startServer(dataFile(merchantData(listOf())))
        val refused = login("demo", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(latestDialog()!!.isShowing)
        // Neither the refused login nor the blank one starts home or saves a token.
        assertNull(shadowOf(refused).nextStartedActivity)
        assertNull(shadowOf(blank).nextStartedActivity)
        assertEquals("", sharedPreferences().getString("token", ""))
    }

    @Test
    fun userAgreementLoadsAndCloses() {
        val main = launch()
        main.findViewById<View>(R.id.txtUserPromise).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val agreement = Robolectric.buildActivity(UserAgreementActivity::class.java, intent).setup().get()
        // The agreement's WebView is expected to load a fixed page address.
        assertEquals("https://pay.example/secret.html", shadowOf(agreement.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        agreement.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(agreement.isFinishing)
    }
}
