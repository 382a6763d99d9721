/*
 * Drives the home screen: it first loads the merchant profile, today's totals and the payment
 * methods together, then pages through payment history filtered by payment method, status and a
 * single day. The three filter setters and loadMore all go through find, which owns the page
 * counter. refresh resets the page and reloads history together with today's totals. Each request
 * is bound to the activity lifecycle, and any non-zero response code becomes an error callback on
 * the view.
 */
package com.solvetor.merchant

import android.util.Log
import com.solvetor.merchant.api.ApiService
import com.solvetor.merchant.api.Me
import com.solvetor.merchant.api.PayItem
import com.solvetor.merchant.api.PayMethod
import com.solvetor.merchant.api.Resp
import com.solvetor.merchant.api.TodayWrap
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class HomePresenter @Inject constructor(
        private val service: ApiService,
        private val view: HomeContract.View,
        private val lifecycleProvider: LifecycleProvider<ActivityEvent>) : HomeContract.Presenter {

    /**
     * Read once when the presenter is built, so it only sees a token already saved at login; an
     * absent value becomes an empty string.
     */
    val token = sharedPreferences().getString("token", "")!!

    var mPayMethod = ""
    var mStatus = ""
    /**
     * Defaults to today; every history query spans this one day from its first to its last second.
     */
    var mDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
    var page = 1
    var count = 0

    override fun init() {
        // If any of the three calls fails or returns a non-zero code, the whole zip fails and the
        // view only gets onInitError.
        Single.zip(service.me(token), service.todayInfo(token), service.findPayMethod(token), Function3<Resp<Me>, Resp<TodayWrap>, Resp<ArrayList<PayMethod>>, Data> { t1, t2, t3 ->

            if (t1.code != 0) {
                throw RuntimeException(t1.msg)
            }

            if (t2.code != 0) {
                throw RuntimeException(t2.msg)
            }

            if (t3.code != 0) {
                throw RuntimeException(t3.msg)
            }

            // Missing today data or payment methods are passed on as null rather than rejected.
            Data(t1.data, t2.data?.todayPayData, t3.data)

        }).asyncUntil(lifecycleProvider.bindToLifecycle())
                .subscribe({
                    view.onInit(it)
                }, {
                    view.onInitError(Log.getStackTraceString(it))
                })

    }

    override fun setPayMethod(id: String) {
        mPayMethod = id
        find(false)
    }

    override fun setStatus(id: String) {
        mStatus = id
        find(false)
    }

    override fun setDate(date: String) {
        mDate = date
        find(false)
    }

    override fun loadMore() {
        find(true)
    }

    override fun refresh() {
        // Starts again from page 1 with the current filters, as the view replaces every row.
        page = 1
        Single.zip(
                service.todayInfo(token),
                service.findPayHistory(token, mPayMethod, page, "$mDate 00:00:00", "$mDate 23:59:59", mStatus),
                BiFunction<Resp<TodayWrap>, Resp<List<PayItem>>, RefreshData> { t1, t2 ->

                    if (t1.code != 0) {
                        throw RuntimeException(t1.msg)
                    }

                    if (t2.code != 0) {
                        throw RuntimeException(t2.msg)
                    }

                    // Both codes must be zero; the history count reaches the view along with the
                    // rows.
                    RefreshData(t1.data?.todayPayData, t2.data, t2.count)

                }).asyncUntil(lifecycleProvider.bindToLifecycle())
                .subscribe({
                    view.onRefresh(it)
                }, {
                    view.onRefreshError(Log.getStackTraceString(it))
                })
    }

    /**
     * Loading more moves to the next page, and back again if that load fails. Any filter change
     * starts again from page 1, so the view replaces the list instead of appending to it.
     */
    private fun find(loadMore: Boolean) {

        // Example: with page at 3, loading more requests page 4; if that fails, page drops back to
        // 3, so the next attempt asks for 4 again.
        if (loadMore) {
            page += 1
        }else{
            page = 1
        }
        service.findPayHistory(token, mPayMethod, page, "$mDate 00:00:00", "$mDate 23:59:59", mStatus)
                .asyncUntil(lifecycleProvider.bindToLifecycle())
                .subscribe({
                    // A non-zero code counts as a failure just like a thrown error, so both paths
                    // roll the page back the same way.
                    if (it.code != 0) {
                        if (loadMore) page -= 1
                        view.onLoadItemsError(it.msg, loadMore)
                    } else {
                        // Keeps the count from the latest successful find.
                        count = it.count
                        view.onLoadItems(it.data, loadMore, count)
                    }
                }, {
                    if (loadMore) page -= 1
                    view.onLoadItemsError(Log.getStackTraceString(it), loadMore)
                })
    }
}
