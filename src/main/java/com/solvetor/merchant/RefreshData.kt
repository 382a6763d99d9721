/*
 * Carries today's summary and the payment list together, with a mutable count.
 */
package com.solvetor.merchant

import com.solvetor.merchant.api.PayItem
import com.solvetor.merchant.api.TodayInfo

data class RefreshData(val todayInfo: TodayInfo?, val list: List<PayItem>?, var count: Int = 0)
