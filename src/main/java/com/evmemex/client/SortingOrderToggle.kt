/*
 * Returns a copy of the sorting with its order toggled and every other field unchanged.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.toggle

internal object SortingOrderToggle : (Client.Sorting) -> Client.Sorting {
    override fun invoke(prev: Client.Sorting) = prev.copy(order = prev.order.toggle())
}
