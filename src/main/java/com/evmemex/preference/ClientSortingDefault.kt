/*
 * Function object that creates a new Client.Sorting with constructor defaults on each call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.Client

internal object ClientSortingDefault : () -> Client.Sorting {
    override fun invoke(): Client.Sorting = Client.Sorting()
}
