/*
 * Sends a navigation event to the screen from EditExpense.Controller.create, passing the string,
 * or null when the Optional is empty.
 */
package com.evmemex.expenses

import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import io.reactivex.functions.Consumer

internal object OpenEditExpense : Consumer<Optional<String>> {

    override fun accept(optional: Optional<String>) =
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditExpense.Controller.create(optional.toNullable())))
}
