/*
 * Contract between the home screen and its presenter: Presenter takes init, paging and filter
 * commands, and View receives the success or error result of each.
 */
package com.solvetor.merchant

import com.solvetor.merchant.api.PayItem

interface HomeContract {
    interface View {
        fun onInitError(error: String)
        fun onInit(data: Data)

        /**
         * loadMore tells the view whether a page is appended to the list or replaces it.
         */
        fun onLoadItemsError(error: String, loadMore: Boolean = false)
        fun onLoadItems(items: List<PayItem>?, loadMore: Boolean = false, count: Int)

        fun onRefreshError(error: String)
        fun onRefresh(data: RefreshData)
    }

    interface Presenter {
        fun init()

        fun refresh()

        fun loadMore()

        fun setPayMethod(id: String)

        fun setStatus(id: String)

        fun setDate(date: String)
    }
}
