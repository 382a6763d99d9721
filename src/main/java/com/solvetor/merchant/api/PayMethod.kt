/*
 * A payment product from findPayMethod, shown as a picker option through IPickerViewData and
 * passed between components as a Parcelable.
 */
package com.solvetor.merchant.api

import android.os.Parcel
import android.os.Parcelable
import com.contrarywind.interfaces.IPickerViewData

data class PayMethod(
        var id: String?,
        var productName: String?) : IPickerViewData, Parcelable {
    /**
     * Reads id, then productName, matching the order writeToParcel uses.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * productName must be non-null here, because the !! operator throws a NullPointerException
     * otherwise.
     */
    override fun getPickerViewText(): String {
        return productName!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(productName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayMethod> = object : Parcelable.Creator<PayMethod> {
            override fun createFromParcel(source: Parcel): PayMethod = PayMethod(source)
            override fun newArray(size: Int): Array<PayMethod?> = arrayOfNulls(size)
        }
    }
}
