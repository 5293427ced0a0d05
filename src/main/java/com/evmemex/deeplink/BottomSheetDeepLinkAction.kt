/*
 * Makes a deep link open a bottom sheet: executing it posts the given controller as a navigation
 * event on the shared bus.
 */
package com.evmemex.deeplink

import com.evmemex.controller.BaseController
import com.evmemex.rx.Bus
import io.reactivex.Completable

class BottomSheetDeepLinkAction(private val controller: BaseController<*>) : DeepLinkAction {
    override fun asCompletable(): Completable = super.asCompletable()

    override fun execute() {
        Bus.Navigation.send(Bus.Navigation.Event.BottomSheet(controller))
    }

}
