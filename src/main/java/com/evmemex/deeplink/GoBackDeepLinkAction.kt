/*
 * Executing it asks the navigation bus to go back one step.
 */
package com.evmemex.deeplink

import com.evmemex.rx.Bus

class GoBackDeepLinkAction() : DeepLinkAction {

    override fun execute() {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }

}
