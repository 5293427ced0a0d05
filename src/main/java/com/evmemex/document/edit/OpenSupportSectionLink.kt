/*
 * Opens a fixed support section as a deep link and ignores its Unit argument.
 */
package com.evmemex.document.edit

import com.evmemex.deeplink.DeepLink

internal object OpenSupportSectionLink : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val spec = "https://support.paymentsapp.example/hc/sections/4409162752909"
        DeepLink(spec).executeAction()
    }
}
