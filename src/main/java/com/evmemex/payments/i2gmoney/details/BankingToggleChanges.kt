/*
 * Maps one adapter row to its SublineToggle checked-state changes, keeping them only when
 * BankingToggleItemFilter accepts the row's item, which means any ToggleCell.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class BankingToggleChanges : (AdapterItem2<I2gMoneyDetailsItem>) -> Observable<Boolean> {
    /**
     * The casts throw ClassCastException unless the delegate is a ComponentView with a
     * SublineToggle, which is what BankingToggleViewFilter checks.
     */
    override fun invoke(adapterItem: AdapterItem2<I2gMoneyDetailsItem>) =
        adapterItem.viewDelegate.run {
            ((this as ViewDelegate.ComponentView).view as SublineToggle)
                .let { view -> adapterItem.item to view }
                .let { (item, view) ->
                    view.toggleChanged()
                        .filter(
                            RxPredicateAdapter(BankingToggleItemFilter(item))
                        )
                }
        }
}
