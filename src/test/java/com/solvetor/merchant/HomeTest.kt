package com.solvetor.merchant

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A tall screen lets the recycler lay out many rows at once, which rows() needs because it reads
 * only laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class HomeTest {
    private var server: HttpServer? = null
    private val paid = order(121456, 0, "$today 10:00:00", "2", "1")
    private val refunded = order(2000, 2000, "$today 09:00:00", "4", "2")
    private val created = order(500, 0, "$today 08:00:00", "0", "2")
    /**
     * Expected texts per row are the product name, amount, time, a refund line only when something
     * was refunded, and then the status label; for example, 121456 cents shows as 1,214.56.
     */
    private val rowPaid = listOf("微信支付", "收款: 1,214.56", "$today 10:00:00", "支付成功")
    private val rowRefunded = listOf("支付宝", "收款: 20.00", "$today 09:00:00", "退款: 20.00", "已退款")
    private val rowCreated = listOf("支付宝", "收款: 5.00", "$today 08:00:00", "订单生成")
    /** A page (40 rows) and a half. */
    private val fortyFiveOrders = List(45) { order(100L + it, 0, "$today 08:${"%02d".format(it)}:00", "2", "1") }

    @After
    fun stopServer() {
        server?.stop(0)
    }

    /**
     * Returns home once tab 0 has loaded, with account demo on settlement code settMode.
     */
    private fun open(vararg orders: String, settMode: Int = 2): HomeActivity {
        server = startServer(dataFile(merchantData(orders.toList(), settMode)))
        return openHome()
    }

    @Test
    fun homeShowsMerchantTodaysTakingsAndTabs() {
        val home = open(paid, refunded, created, order(990, 0, "${daysAgo(1)} 12:00:00", "3", "1"))
        assertEquals("示例便利店", home.text(R.id.txtTitle))
        // Only today counts: the paid order gives 121456 cents and the fully refunded one nets
        // 2000 − 2000, which makes 1,214.56 over 2 orders; the created order and yesterday's order
        // are left out.
        assertEquals("1,214.56", home.text(R.id.txtAmount))
        assertEquals("2", home.text(R.id.txtCount))
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("主页", "我的"), (0..1).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txt).text })
        val icons = (0..1).map { tabs.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.image) }
        assertTrue(icons.all { it.drawable != null })
        assertEquals(listOf(true, false), icons.map { it.isSelected })
        // A back press on home is consumed and does not finish the activity.
        assertTrue(home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(home.isFinishing)
    }

    @Test
    fun homeClosesWithAToastWhenAnyStartCallFails() {
        server = startServer(dataFile(merchantData(listOf())))
        val main = login("demo", "123456")
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // A fresh server started between login and home is expected to fail home's first calls,
        // which closes home with a toast containing 登录已失效.
        server!!.stop(0)
        server = startServer(dataFile(merchantData(listOf())))
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { home.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录已失效"))
    }

    @Test
    fun todaysOrdersShowOneRowEach() {
        val home = open(paid, refunded, created, order(990, 0, "${daysAgo(1)} 12:00:00", "3", "1"))
        assertEquals(listOf(rowPaid, rowRefunded, rowCreated), home.rows())
        assertEquals(View.GONE, home.findViewById<View>(R.id.lytEmpty).visibility)
    }

    @Test
    fun dayFilterReloadsThatWholeDay() {
        // Yesterday's orders sit at the first and last second of the day, so seeing both means the
        // filter spans the whole day; today's order drops out.
        val home = open(paid, order(990, 0, "${daysAgo(1)} 23:59:59", "3", "1"), order(600, 0, "${daysAgo(1)} 00:00:00", "2", "2"))
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        home.pickDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        assertEquals("支付日期\n(${daysAgo(1)})", home.text(R.id.txtCal))
        assertEquals(listOf("收款: 9.90", "收款: 6.00"), home.rows().map { it[1] })
        assertEquals(1, (home.presenter as HomePresenter).page)

        // Month 0 is January, and with no orders on that day the empty layout replaces the refresh
        // layout.
        home.pickDay(2020, 0, 1)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.lytEmpty).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.refreshLayout).visibility)
    }

    @Test
    fun statusFilterReloadsAndNoLimitClearsIt() {
        val home = open(paid, refunded, created)
        home.findViewById<View>(R.id.txtStatus).performClick()
        val wheel = latestDialog()!!.window!!.decorView.allViews().filterIsInstance<NumberPicker>().single()
        // After 不限 come six status labels; in this data, codes 0, 2, 3 and 4 show as the first,
        // third, fourth and fifth of them.
        assertArrayEquals(arrayOf("不限", "订单生成", "支付中", "支付成功", "处理完成", "已退款", "支付失败"), wheel.displayedValues)
        home.pick("已退款", R.id.tv_finish)
        assertEquals("支付状态\n(已退款)", home.text(R.id.txtStatus))
        assertEquals(listOf(rowRefunded), home.rows())

        // Cancel keeps the earlier choice in both the label and the rows.
        home.findViewById<View>(R.id.txtStatus).performClick()
        home.pick("不限", R.id.tv_cancel)
        assertEquals("支付状态\n(已退款)", home.text(R.id.txtStatus))
        assertEquals(listOf(rowRefunded), home.rows())

        home.findViewById<View>(R.id.txtStatus).performClick()
        home.pick("不限", R.id.tv_finish)
        assertEquals("支付状态\n(不限)", home.text(R.id.txtStatus))
        assertEquals(3, home.rows().size)
    }

    @Test
    fun payMethodFilterOffersTheServersMethods() {
        val home = open(paid, refunded, created)
        home.findViewById<View>(R.id.txtMethod).performClick()
        val wheel = latestDialog()!!.window!!.decorView.allViews().filterIsInstance<NumberPicker>().single()
        // Product 9, the only one with productType 2, is not offered.
        assertArrayEquals(arrayOf("不限", "微信支付", "支付宝"), wheel.displayedValues)
        home.pick("支付宝", R.id.tv_finish)
        assertEquals("支付方式\n(支付宝)", home.text(R.id.txtMethod))
        assertEquals(listOf(rowRefunded, rowCreated), home.rows())

        home.findViewById<View>(R.id.txtMethod).performClick()
        home.pick("不限", R.id.tv_finish)
        assertEquals("支付方式\n(不限)", home.text(R.id.txtMethod))
        assertEquals(3, home.rows().size)
    }

    @Test
    fun loadMoreAppendsPagesUntilAllRowsShow() {
        // 85 distinct times, from 00:00 to 01:24, fill two pages of 40 and a last page of 5.
        val home = open(*Array(85) { order(100L + it, 0, "$today 0${it / 60}:${"%02d".format(it % 60)}:00", "2", "1") })
        val rcy = home.findViewById<RecyclerView>(R.id.rcy)
        assertEquals(40, rcy.adapter!!.itemCount)
        home.scrollToEnd()
        home.swipeUp()
        assertEquals(80, rcy.adapter!!.itemCount)
        home.scrollToEnd()
        home.swipeUp()
        assertEquals(85, rcy.adapter!!.itemCount)
        home.scrollToEnd()
        home.swipeUp()
        // A swipe past the last row adds nothing, and the page count stays at 3.
        assertEquals(3, (home.presenter as HomePresenter).page)
        assertEquals(85, rcy.adapter!!.itemCount)
    }

    @Test
    fun aFailedLoadMoreShowsAToastAndCanBeTriedAgain() {
        val data = dataFile(merchantData(fortyFiveOrders))
        server = startServer(data)
        val home = openHome()
        // With the file broken, the next page load fails, and the 40 rows already shown stay.
        data.writeText("{")
        home.scrollToEnd()
        home.swipeUp()
        assertNotNull(ShadowToast.getTextOfLatestToast())
        val rcy = home.findViewById<RecyclerView>(R.id.rcy)
        assertEquals(40, rcy.adapter!!.itemCount)
        data.writeText(merchantData(fortyFiveOrders))
        // Once the file is restored, another swipe adds the last 5 rows.
        home.swipeUp()
        assertEquals(45, rcy.adapter!!.itemCount)
    }

    @Test
    fun refreshShowsTheServersCurrentTotalsAndRows() {
        val data = dataFile(merchantData(fortyFiveOrders))
        server = startServer(data)
        val home = openHome()
        val rcy = home.findViewById<RecyclerView>(R.id.rcy)
        home.scrollToEnd()
        home.swipeUp()
        assertEquals(45, rcy.adapter!!.itemCount)
        // The added 300.00 order has status 3, so the expected total is the 45 orders' 5490 cents
        // (100 to 144) plus 30000, shown as 354.90 over 46 orders.
        data.writeText(merchantData(fortyFiveOrders + order(30000, 0, "$today 11:00:00", "3", "2")))
        home.findViewById<View>(R.id.btnRefresh).performClick()
        idleUntil { !dialogShowing() }
        assertEquals("354.90", home.text(R.id.txtAmount))
        assertEquals("46", home.text(R.id.txtCount))
        // Refresh starts over from a single page of 40 rows.
        assertEquals(40, rcy.adapter!!.itemCount)
        rcy.scrollToPosition(0)
        idleUntil { !rcy.canScrollVertically(-1) }
        // Although it comes last in the data, the 11:00 order is the newest and shows first.
        assertEquals(listOf("支付宝", "收款: 300.00", "$today 11:00:00", "处理完成"), home.rows().first())
        home.scrollToEnd()
        home.swipeUp()
        assertEquals(46, rcy.adapter!!.itemCount)
    }

    private fun HomeActivity.openAccountTab(): View {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The fragment's view appears only after the tab switch is processed, so the wait runs
        // until that view exists.
        idleUntil { supportFragmentManager.fragments.any { it is MeFragment && it.view != null } }
        return supportFragmentManager.fragments.single { it is MeFragment }.requireView()
    }

    @Test
    fun accountTabShowsTheMaskedAccount() {
        val me = open().openAccountTab()
        assertEquals("中国工商银行-高新园区支行", me.findViewById<TextView>(R.id.txtBank).text)
        // Of 6222021234567890, only the first four and last four digits remain, with eight
        // asterisks between them.
        assertEquals("6222********7890", me.findViewById<TextView>(R.id.txtBankNo).text)
        assertEquals("张三", me.findViewById<TextView>(R.id.txtName).text)
        assertEquals("D1到账", me.findViewById<TextView>(R.id.txtCycle).text)
    }

    @Test
    fun anUnknownSettlementCodeShowsNoCycle() {
        val me = open(settMode = 9).openAccountTab()
        assertEquals("", me.findViewById<TextView>(R.id.txtCycle).text)
    }

    @Test
    fun quitClosesTheHomeScreen() {
        val home = open()
        home.openAccountTab().findViewById<View>(R.id.btnQuit).performClick()
        assertTrue(home.isFinishing)
    }

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun HomeActivity.rows(): List<List<String>> {
        val rcy = findViewById<RecyclerView>(R.id.rcy)
        // Returns each laid-out row's shown texts in view order; rows scrolled off screen are not
        // children, so they are missed.
        return (0 until rcy.childCount).map { rcy.getChildAt(it).screenText() }
    }

    /** Opens the day picker from txtCal, turns it to the day and submits it. */
    private fun HomeActivity.pickDay(year: Int, month: Int, day: Int) {
        findViewById<View>(R.id.txtCal).performClick()
        val picker = latestDialog()!!.window!!.decorView.allViews()
        // The dialog holds one DatePicker, and 确定 is the submit button's text.
        picker.filterIsInstance<DatePicker>().single().updateDate(year, month, day)
        picker.filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
        idleUntil { !dialogShowing() }
    }

    /** Turns the options picker that is showing to the row with this label, then presses tv_finish or tv_cancel. */
    private fun HomeActivity.pick(label: String, button: Int) {
        val wheel = latestDialog()!!.window!!.decorView.allViews().filterIsInstance<NumberPicker>().single()
        // displayedValues holds the labels, so a label's index is the wheel value to set.
        wheel.value = wheel.displayedValues.indexOf(label)
        latestDialog()!!.findViewById<View>(button).performClick()
        idleUntil { !dialogShowing() }
    }

    private fun HomeActivity.swipeUp() {
        val layout = findViewById<View>(R.id.refreshLayout)
        val time = SystemClock.uptimeMillis()
        // Sends one gesture stamped with a single time: down at y 400, then move and up at y 100.
        // This makes a 300-pixel upward drag, which the refresh layout takes as a pull for more
        // rows.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
        idleUntil { !dialogShowing() }
    }

    private fun HomeActivity.scrollToEnd() {
        val rcy = findViewById<RecyclerView>(R.id.rcy)
        rcy.scrollToPosition(rcy.adapter!!.itemCount - 1)
        // Scrolling can take more than one pass of the looper, so the wait runs until the list can
        // go no further down.
        idleUntil { !rcy.canScrollVertically(1) }
    }
}
