package com.evmemex.datastore.model

import java.util.Locale

/**
 * Exact, case-sensitive match against the "US" country code.
 */
inline val CompanySettings.isUsUser: Boolean
    get() = country == Locale.US.country
