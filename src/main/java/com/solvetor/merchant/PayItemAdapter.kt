/*
 * Binds each UiPayItem in dataSource to a row inflated from the item layout, leaving the text
 * setup to PayItemHolder.bind.
 */
package com.solvetor.merchant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PayItemAdapter(var dataSource: List<UiPayItem>):RecyclerView.Adapter<PayItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayItemHolder {
        return PayItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item, parent, false))
    }

    /**
     * Read on each layout pass, so a replaced dataSource shows only after the adapter is notified.
     */
    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(holder: PayItemHolder, position: Int) {
        holder.bind(dataSource[position])
    }
}
