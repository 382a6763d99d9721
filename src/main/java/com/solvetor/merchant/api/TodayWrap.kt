/*
 * Outer object of the todayInfo reply, holding the day's TodayInfo under todayPayData.
 */
package com.solvetor.merchant.api

data class TodayWrap(
        val todayPayData: TodayInfo
)
