/*
 * Wraps an Account by its name and type so it can be passed as Serializable or Parcelable. Every
 * read of account builds a new Account from the two strings. The parcel uses Account's own format,
 * so reading a parcel goes back through Account(Parcel).
 */
package com.evmemex.auth

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class AccountHolder : Serializable, Parcelable {
    val account: Account
        get() = Account(name, type)

    private var name: String
    private var type: String

    constructor(name: String, type: String) {
        this.name = name
        this.type = type
    }

    constructor(account: Account) {
        // A null name or type is stored as "", so both fields are never null.
        name = account.name ?: ""
        type = account.type ?: ""
    }

    constructor(parcel: Parcel) : this(Account(parcel))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        account.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = account.describeContents()

    override fun hashCode(): Int = account.hashCode()

    /**
     * Two holders are equal when their rebuilt accounts have the same name and type.
     */
    override fun equals(other: Any?): Boolean =
        other is AccountHolder && account == other.account

    override fun toString() = "AccountHolder[ $account ]"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountHolder> {
            override fun createFromParcel(source: Parcel) = AccountHolder(source)
            override fun newArray(size: Int): Array<AccountHolder?> = arrayOfNulls(size)
        }
    }
}
