package com.solvetor.merchant

import com.contrarywind.interfaces.IPickerViewData

/**
 * A pay-order status: id is the server's code, name the label that the status picker shows.
 */
data class Status(val id: String, val name: String) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
