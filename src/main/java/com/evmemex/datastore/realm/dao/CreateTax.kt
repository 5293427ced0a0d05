/*
 * Supplies the wrapped MutableTax as a read-only Tax on each call.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.model.Tax

class CreateTax(private val tax: MutableTax): (() -> Tax) {
    override fun invoke(): Tax = tax
}
