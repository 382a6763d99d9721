/*
 * Holds the five text views of one payment row. They are looked up once when the holder is
 * created. bind fills them from a UiPayItem, and the adapter calls it for each position.
 */
package com.solvetor.merchant

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PayItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val txtTime = itemView.findViewById<TextView>(R.id.txtTime)
    val txtPayName = itemView.findViewById<TextView>(R.id.txtPayName)
    val txtAmount = itemView.findViewById<TextView>(R.id.txtAmount)
    val txtReturn = itemView.findViewById<TextView>(R.id.txtReturn)
    val txtStatus = itemView.findViewById<TextView>(R.id.txtStatus)
    fun bind(item: UiPayItem) {
        txtTime.text = item.createTime
        txtPayName.text = item.productName
        txtAmount.text = "收款: ${item.amount}"
        // A blank refund amount (empty or only whitespace) clears the field, so a recycled row
        // never keeps a previous item's refund text.
        if (item.successRefundAmount.isBlank()) {
            txtReturn.text = ""
        } else {
            txtReturn.text = "退款: ${item.successRefundAmount}"
        }
        txtStatus.text = item.statusName
    }
}
