/*
 * Sends a back event on the navigation bus each time it is invoked.
 */
package com.evmemex.today

import com.evmemex.rx.Bus

private object BackNavigation : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }
}
