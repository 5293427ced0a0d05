/*
 * Removes every tax from the company settings tax list, in place.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableSettings

object DeleteAllTaxes : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        // An empty list returns early, so no cast or clear is attempted.
        if (settings.content.companySettings.taxes.isEmpty()) return

        val taxes = settings.content.companySettings.taxes
        (taxes as MutableList<*>).clear()
    }
}
