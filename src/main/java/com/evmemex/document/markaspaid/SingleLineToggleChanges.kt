/*
 * Exposes a toggle row's change events, keeping only those that a predicate built from the row's
 * item accepts.
 */
package com.evmemex.document.markaspaid

import com.evmemex.rebar.ui.components.toggle.SingleLineToggle
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class SingleLineToggleChanges : (AdapterItem2<*>) -> Observable<*> {
    override fun invoke(it: AdapterItem2<*>): Observable<*> {
        val item = it.item
        val view = (it.viewDelegate as ViewDelegate.ComponentView).view
        // These casts throw ClassCastException unless the row's component view is a
        // SingleLineToggle.
        return (item to view as SingleLineToggle).run {
            second.toggleChanged().filter(SendReceiptOptionMatch(first))
        }
    }
}
