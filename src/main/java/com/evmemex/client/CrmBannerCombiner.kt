/*
 * Merges a view state and a flag into the next view state, casting both inputs to their concrete
 * types.
 */
package com.evmemex.client

import com.evmemex.StringInfo
import io.reactivex.functions.BiFunction

// Adds the CRM banner to the view state when the second value is true.
class CrmBannerCombiner<T1, T2, R> : BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        // Any other argument types make these casts throw.
        val state = t1 as ClientListPresenter.ViewState
        val canViewCrm = t2 as Boolean

        // False returns the same instance; true returns a copy with the three banner texts.
        return if (!canViewCrm) state as R else state.copy(
            crmBanner = ClientListPresenter.ViewState.CrmBanner(
                title = StringInfo(com.evmemex.invoice2goplus.R.string.crm_banner_title),
                body = StringInfo(com.evmemex.invoice2goplus.R.string.crm_banner_message),
                action = StringInfo(com.evmemex.invoice2goplus.R.string.crm_banner_button_title)
            )
        ) as R
    }
}
