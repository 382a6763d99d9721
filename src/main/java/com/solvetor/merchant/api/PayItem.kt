/*
 * One payment order row from findPayHistory, with amounts as String and Double.
 */
package com.solvetor.merchant.api

data class PayItem(
        val amount: String,
        val successRefundAmount: Double,
        val createTime: String,
        val status: String,
        val productId: String)
