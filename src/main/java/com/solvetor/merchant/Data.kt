/*
 * Holds the three nullable startup results passed to HomeContract.View.onInit.
 */
package com.solvetor.merchant

import com.solvetor.merchant.api.Me
import com.solvetor.merchant.api.PayMethod
import com.solvetor.merchant.api.TodayInfo

data class Data(
    val me : Me?,
    val todayInfo: TodayInfo?,
    val payMethods : ArrayList<PayMethod>?
)
