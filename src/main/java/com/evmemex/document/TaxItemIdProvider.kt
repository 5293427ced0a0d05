/*
 * Gives a Long row id for the tax at index, taken from the hash code of its id.
 */
package com.evmemex.document

import com.evmemex.datastore.model.TaxInfo

internal object TaxItemIdProvider : (List<TaxInfo>, Int) -> Long {
    override operator fun invoke(taxes: List<TaxInfo>, index: Int): Long {
        return taxes[index].id.hashCode().toLong()
    }
}
