/*
 * Turns a client profile view state into a deletion request that holds only that state's client,
 * with the leading flag passed as false.
 */
package com.evmemex.client

import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import io.reactivex.functions.Function

internal object ClientDeleteMapper :
    Function<ClientProfile.ViewState, EntitiesToBeDeleted> {
    override fun apply(viewState: ClientProfile.ViewState): EntitiesToBeDeleted =
        EntitiesToBeDeleted(
            false,
            EntityToBeDeleted(viewState.client),
        )
}
