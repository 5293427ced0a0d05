/*
 * Writes the selected employee count into the company info of mutable settings, keeping it as the
 * same string it was given, with no parsing.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.MutableSettings
import com.evmemex.rx.Optional

internal class SetNumOfEmployees(private val count: Optional<String>) : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        // An empty selection keeps the current value
        settings.content.companyInfo.numOfEmployees = count.toNullable() ?: settings.content.companyInfo.numOfEmployees
    }
}
