/*
 * Display and formatting extensions on Client: terms text, a sorting label, geo URIs for
 * addresses, emails one per line, and a fallback name for unmatched ACH transactions. Nullable
 * receivers yield an empty string or fallback text instead of failing.
 */
@file:JvmName("ClientExtKt")

package com.evmemex.datastore.model

import com.evmemex.StringInfo
import com.evmemex.deeplink.toGeoUri
import com.evmemex.invoice2goplus.R

val Client?.displayTerms: CharSequence
    get() = when {
        this == null -> ""
        else -> content.terms.let {
            // Worked cases: null terms shows the no-terms string, 0 shows same day, and 30 uses
            // the due_date_entry plural with 30 as both argument and quantity.
            when {
                it == null -> StringInfo(R.string.due_date_entry_no_terms)
                it == 0 -> StringInfo(R.string.due_date_entry_same_day)
                else -> StringInfo(R.plurals.due_date_entry, content.terms!!, quantity = content.terms)
            }
        }
    }

val Client.Sorting?.sortingLabel: CharSequence
    get() = when (this?.type) {
        null -> ""
        Client.SortType.BILLING_NAME -> StringInfo(R.string.client_list_sorted_alphabetically)
        Client.SortType.TOTAL_OWED -> StringInfo(R.string.client_list_sorted_total_owed)
    }

/**
 * Prefers stored coordinates, passing the address text along; if address data, position or
 * coordinates is missing, falls back to the address string alone.
 */
val Client.billingAddressGeoUri: String?
    get() = (content.billingAddressData?.position?.coordinates
        ?.toGeoUri(content.billingAddress))
            ?: content.billingAddress.toGeoUri()

val Client.shippingAddressGeoUri: String?
    get() = (content.shippingAddressData?.position?.coordinates
        ?.toGeoUri(content.shippingAddress))
            ?: content.shippingAddress.toGeoUri()

val Client?.newLineSeparatedEmailAddress: String
    get() = this?.content?.emailAddress?.replace(", ", "\n") ?: ""

/**
 * Falls back to the not-available string when the client or its getDisplayText is null.
 */
val Client?.displayUnmatchedTransactionName: CharSequence
    get() = this?.getDisplayText ?: StringInfo(R.string.ach_credit_client_not_available)
