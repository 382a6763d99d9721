/*
 * Row text for PayItemHolder; only statusName and productName may be null.
 */
package com.solvetor.merchant

data class UiPayItem(
    val amount: String,
    val successRefundAmount: String,
    val createTime: String,
    val statusName: String?,
    val productName: String?
)
