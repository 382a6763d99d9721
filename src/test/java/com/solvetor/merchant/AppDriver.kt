package com.solvetor.merchant

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Calendar
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.MerchantServer

fun dataFile(json: String): File = File.createTempFile("merchant", ".json").apply { deleteOnExit(); writeText(json) }

/** Starts the merchant server's stand-in on the port of the app's server_url setting, over the data file. */
fun startServer(data: File): HttpServer {
    val port = URI(RuntimeEnvironment.getApplication().getString(R.string.server_url)).port
    return MerchantServer.start(port, data.toPath())
}

/** Starts the activity that the manifest names as launcher, as a phone's home screen would. */
@Suppress("UNCHECKED_CAST")
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Runs the main looper until the condition holds, while the app's background calls go on. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(5)
    }
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

/** Every view below root, depth first. */
fun View.allViews(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: listOf())

/** The texts that a person sees below root: each shown TextView's text, or an empty field's hint. */
fun View.screenText(): List<String> = allViews().filter { it.isShown && it is TextView }.map { view ->
    val text = (view as TextView).text.toString()
    if (text.isEmpty() && view is EditText) "[${view.hint}]" else text
}.filter { it.isNotEmpty() }

fun daysAgo(n: Int): String = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DATE, -n) }.time)

val today = daysAgo(0)

/** The stand-in's data: account demo / 123456 with the given settlement code, three pay products and the orders. */
fun merchantData(orders: List<String>, settMode: Int = 2) = """
    {"accounts": [{"username": "demo", "password": "123456", "accountNo": "6222021234567890", "accountName": "张三",
      "bankName": "中国工商银行", "bankNetName": "高新园区支行", "name": "示例便利店", "settMode": $settMode, "settType": 1}],
     "products": [{"id": "1", "productName": "微信支付", "productType": 1}, {"id": "2", "productName": "支付宝", "productType": 1},
      {"id": "9", "productName": "会员充值", "productType": 2}],
     "orders": [${orders.joinToString(",")}]}"""

fun order(amount: Long, refund: Long, time: String, status: String, productId: String) =
    """{"username": "demo", "amount": "$amount", "successRefundAmount": $refund, "createTime": "$time", "status": "$status", "productId": "$productId"}"""

/** Types the pair into the launcher's login form and presses its OK button; returns the login screen. */
fun login(username: String, password: String): Activity = launch().apply {
    findViewById<EditText>(R.id.txtName).setText(username)
    findViewById<EditText>(R.id.txtPassword).setText(password)
    findViewById<View>(R.id.btnOk).performClick()
}

fun dialogShowing(): Boolean = ShadowDialog.getShownDialogs().any { it.isShowing }

/** Logs in as demo on the launcher and opens the home screen it starts; returns once tab 0 has its first rows. */
fun openHome(): HomeActivity {
    val main = login("demo", "123456")
    idleUntil { shadowOf(main).peekNextStartedActivity() != null }
    val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    idleUntil { home.fragment?.view != null && !dialogShowing() }
    return home
}
