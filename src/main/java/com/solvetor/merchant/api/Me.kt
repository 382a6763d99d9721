/*
 * Holds the merchant account that the me endpoint returns and makes it Parcelable, so Android
 * components can pass it to each other through a Parcel.
 */
package com.solvetor.merchant.api

import android.os.Parcel
import android.os.Parcelable

data class Me(
    val accountNo: String?,
    val accountName: String?,
    val bankName: String?,
    val bankNetName: String?,
    var name: String?,
    val settMode: Int,
    val settType: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, five strings then two ints;
     * changing either order alone would put values into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accountNo)
        writeString(accountName)
        writeString(bankName)
        writeString(bankNetName)
        writeString(name)
        writeInt(settMode)
        writeInt(settType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Me> = object : Parcelable.Creator<Me> {
            override fun createFromParcel(source: Parcel): Me = Me(source)
            override fun newArray(size: Int): Array<Me?> = arrayOfNulls(size)
        }
    }
}
