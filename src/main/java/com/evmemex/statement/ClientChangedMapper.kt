/*
 * Wraps each emitted Client in a ClientChanged event, so it can join the statement event stream.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.Client

import io.reactivex.functions.Function

object ClientChangedMapper : Function<Client, StatementView.Event.ClientChanged> {
    override fun apply(client: Client): StatementView.Event.ClientChanged {
        return StatementView.Event.ClientChanged(client)
    }
}
