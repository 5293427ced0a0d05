/*
 * Turns each click on a radio-button row into a string emission.
 */
package com.evmemex.document.markaspaid

import com.evmemex.rebar.ui.components.radiobutton.LeftRadioButton
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class LeftRadioButtonClicks : (AdapterItem2<*>) -> Observable<*> {
    override fun invoke(it: AdapterItem2<*>): Observable<out String> {
        val item = it.item
        // These casts throw ClassCastException unless the row has a component view that is a
        // LeftRadioButton.
        val view = (it.viewDelegate as ViewDelegate.ComponentView).view
        return (item to view as LeftRadioButton).run {
            // ofType drops mapped results that are not a PaymentOption.
            second.radioButtonClicks().map(PaymentOptionItem(first)).ofType(MarkAsPaidItem.PaymentOption::class.java).map(PaymentOptionMethodName)
        }
    }
}
