/*
 * Maps one adapter row to a stream of its info-button clicks, filtered by a predicate built from
 * the row's item.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class BankingInfoClicks : (AdapterItem2<I2gMoneyDetailsItem>) -> Observable<Unit> {
    /**
     * Both casts throw ClassCastException unless the delegate is a ComponentView holding a
     * SublineToggle, which is the shape BankingInfoViewFilter accepts.
     */
    override fun invoke(it: AdapterItem2<I2gMoneyDetailsItem>) =
        it.viewDelegate.run {
            ((this as ViewDelegate.ComponentView).view as SublineToggle)
                .let { view -> it.item to view }
                .let { (item, view) ->
                    view.infoButtonClick()
                        .filter(
                            RxPredicateAdapter(BankingInfoItemFilter(item))
                        )
                }
        }
}
