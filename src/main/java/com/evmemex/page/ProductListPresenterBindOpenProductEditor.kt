/*
 * Sends a navigation event that opens the product editor for the given product id, which is null
 * for create clicks.
 */
package com.evmemex.page

import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

internal object ProductListPresenterBindOpenProductEditor : Consumer<Pair<String?, Boolean>> {
    override fun accept(pair: Pair<String?, Boolean>) {
        // The flag sets both verticalTransition and the change handler, so create clicks (true)
        // slide vertically and edits (false) slide horizontally.
        val (productId, showQuickSettings) = pair

        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller = EditProduct.Controller.create(
                    productId = productId,
                    verticalTransition = showQuickSettings
                ),
                changeHandler =
                if (showQuickSettings) I2GVerticalChangeHandler()
                else I2GHorizontalChangeHandler()
            )
        )
    }
}
