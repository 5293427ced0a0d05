/*
 * Holds one company account as parsed by Gson from JSON keys, and lets it be passed between
 * Android components as a Parcelable. The parcel constructor must read fields in the same order
 * that writeToParcel writes them. A missing expiry date crosses the parcel as -1.
 */
package com.evmemex.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

class CompanyAccount() : Parcelable {

    companion object CREATOR : Parcelable.Creator<CompanyAccount> {
        override fun createFromParcel(source: Parcel): CompanyAccount {
            return CompanyAccount(source)
        }

        override fun newArray(size: Int): Array<CompanyAccount?> {
            return arrayOfNulls(size)
        }
    }

    @SerializedName("account_id")
    lateinit var accountId: String

    @SerializedName("company_name")
    var companyName: String = ""

    @SerializedName("formatted_expiry_date")
    var formattedExpiryDate: String = ""

    @SerializedName("expiry_date_utc")
    var expiryDate: Date? = null

    @SerializedName("plan_name")
    var planName: String = ""

    @SerializedName("is_expired")
    var isExpired: Boolean = false

    /**
     * Reads in the same order writeToParcel writes, so adding or reordering a field means changing
     * both methods together. Each string read is asserted non-null.
     */
    constructor(source: Parcel) : this() {
        accountId = source.readString()!!
        companyName = source.readString()!!
        formattedExpiryDate = source.readString()!!
        planName = source.readString()!!
        // The flag crosses the parcel as 1 for true and 0 for false, and any other value reads
        // back as false.
        isExpired = source.readInt() == 1
        val time = source.readLong()

        // -1 marks a missing expiry date
        expiryDate =  if(time != -1L) Date(time) else null
    }

    /**
     * accountId is lateinit, so it must be assigned before the object is written, or the first
     * writeString throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accountId)
        writeString(companyName)
        writeString(formattedExpiryDate)
        writeString(planName)
        writeInt(if (isExpired) 1 else 0)
        writeLong(expiryDate?.time ?: -1L)
    }

    override fun describeContents(): Int = 0
}
