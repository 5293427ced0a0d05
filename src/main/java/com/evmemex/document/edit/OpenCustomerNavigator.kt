/*
 * Sends a navigation event that pushes the given controller with a vertical change handler, then
 * returns an empty observable so no AfterSave reaches downstream. DisableBankTransferOrSave uses
 * it on the customer selector controller.
 */
package com.evmemex.document.edit

import com.evmemex.controller.BaseController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave
import com.evmemex.rx.Bus
import io.reactivex.Observable
import io.reactivex.ObservableSource

object OpenCustomerNavigator : Function1<BaseController<*>, ObservableSource<out AfterSave>> {
    override fun invoke(controller: BaseController<*>): ObservableSource<out AfterSave> {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller, I2GVerticalChangeHandler(), 1))
        return Observable.empty()
    }
}
