/*
 * Today's income totals from count4dayIncome, reached through TodayWrap and carried between
 * components as a Parcelable.
 */
package com.solvetor.merchant.api

import android.os.Parcel
import android.os.Parcelable

/**
 * The "0" defaults apply only when Kotlin callers leave the arguments out; the Parcel constructor
 * always passes whatever readString returns.
 */
data class TodayInfo(
    val totalAmount: String? = "0",
    val totalSuccessRefundAmount: String? = "0",
    val totalCount: Int) : Parcelable {
    /**
     * The order must mirror writeToParcel: two strings, then one int.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(totalAmount)
        writeString(totalSuccessRefundAmount)
        writeInt(totalCount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TodayInfo> = object : Parcelable.Creator<TodayInfo> {
            override fun createFromParcel(source: Parcel): TodayInfo = TodayInfo(source)
            override fun newArray(size: Int): Array<TodayInfo?> = arrayOfNulls(size)
        }
    }
}
