/*
 * Adds display helpers to a nullable company account: a display name, and an expiry line when the
 * account has an expiry date.
 */
package com.evmemex.network

import com.evmemex.StringInfo
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.network.response.LoginResponse

/**
 * A null account gives an empty string, so the name is never null.
 */
val LoginResponse.CompanyAccount?.displayCompanyName: CharSequence
    get() = this?.let { AccountManagerHelper.getDisplayAccountName(it.companyName) } ?: ""

val LoginResponse.CompanyAccount?.displayExpiry: CharSequence?
    get() {
        // A missing account or expiryDate gives null, and callers get no expiry text.
        if (this == null || expiryDate == null) return null
        // isExpired picks the expired or active string resource, and planName and
        // formattedExpiryDate become its format arguments.
        return StringInfo(
                if (isExpired) R.string.login_company_expiry_info_expired else R.string.login_company_expiry_info_active,
                planName, formattedExpiryDate
        )
    }
