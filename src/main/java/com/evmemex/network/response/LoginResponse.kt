/*
 * Gson parses a login reply into an authentication result holding tokens, expiry seconds and
 * company accounts. Calling validate() on the outer response forwards to that result, which then
 * publishes the parsed accounts. CompanyAccount can also be passed between Android components as a
 * Parcelable.
 */
package com.evmemex.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

class LoginResponse : ValidatedResponse {

    @field:SerializedName("authentication_result")
    var authenticationResult: AuthenticationResult? = null

    /**
     * Does nothing when no authentication result came back, leaving no accounts to read.
     */
    override fun validate() {
        authenticationResult?.validate()
    }

    class AuthenticationResult : ValidatedResponse {

        @field:SerializedName("access_token")
        lateinit var accessToken: String

        @field:SerializedName("refresh_token")
        lateinit var refreshToken: String

        @field:SerializedName("token_type")
        lateinit var tokenType: String

        @field:SerializedName("expires_in")
        var expiresIn: Int = 0

        /**
         * Raw accounts from JSON; stays null when the key is missing.
         */
        @field:SerializedName("accounts")
        private var _accounts: List<CompanyAccount>? = null

        @field:Transient
        var accounts: List<CompanyAccount> = emptyList()

        /**
         * Only replaces the empty default when accounts were present, so a missing key leaves
         * accounts empty.
         */
        override fun validate() {
            _accounts?.let { accounts = it }
        }
    }

    class CompanyAccount() : Parcelable {

        @field:SerializedName("account_id")
        lateinit var accountId: String

        @field:SerializedName("company_name")
        var companyName: String = ""

        @field:SerializedName("formatted_expiry_date")
        var formattedExpiryDate: String = ""

        @field:SerializedName("plan_name")
        var planName: String = ""

        @field:SerializedName("is_expired")
        var isExpired: Boolean = false

        @field:SerializedName("expiry_date_utc")
        var expiryDate: Date? = null

        @Suppress("ReplaceGetOrSet")
        constructor(source: Parcel) : this() {
            accountId = source.readString() ?: ""
            companyName = source.readString() ?: ""
            formattedExpiryDate = source.readString() ?: ""
            planName = source.readString() ?: ""
            isExpired = source.readInt() == 1
            // -1 marks a missing date: a null expiryDate is written as -1 and read back as null.
            expiryDate = source.readLong().let { if (it == -1L) null else Date(it) }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.let {
            it.writeString(accountId)
            it.writeString(companyName)
            it.writeString(formattedExpiryDate)
            it.writeString(planName)
            it.writeInt(if (isExpired) 1 else 0)
            it.writeLong(expiryDate?.time ?: -1)
            // Makes the let block yield Unit, matching the override's return type.
            Unit
        }

        /**
         * Android looks up this creator by the CREATOR name to rebuild accounts from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<CompanyAccount> {
            override fun createFromParcel(source: Parcel): CompanyAccount = CompanyAccount(source)
            override fun newArray(size: Int) = arrayOfNulls<CompanyAccount>(size)
        }
    }
}
