/*
 * Supplies an empty tax list, used when no accumulations pass the filter.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Tax

object EmptyValidAccumulations: (() -> List<Tax>) {
    override fun invoke(): List<Tax> = emptyList()
}
