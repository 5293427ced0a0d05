/*
 * Pairs the held tax and a supplied inclusive flag with the tax's rates as editable rates. The
 * held tax must be non-null by the time apply runs, or the assertion throws.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Tax
import io.reactivex.functions.Function
import java.util.UUID

internal class RatesToTriple(private val tax: Tax?) : Function<Boolean, Triple<Tax, Boolean, List<EditTaxDetails.Rate>>> {
    override fun apply(inclusive: Boolean): Triple<Tax, Boolean, List<EditTaxDetails.Rate>> {
        // Each stored rate becomes an editable rate with a fresh local id
        return Triple(tax!!, inclusive, tax.rates.map {
            // Each call makes new UUIDs, so two applies give rates that differ only in that id.
            EditTaxDetails.Rate(
                it._id,
                tax.serverId,
                UUID.randomUUID(),
                it.value,
                it.defaultRate
            )
        })
    }
}
