/*
 * Turns a text-field row into a stream that emits Unit each time the field gains focus.
 */
package com.evmemex.document.markaspaid

import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rx.filterTrue
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class NoteInputTextFocus : (AdapterItem2<*>) -> Observable<*> {
    override fun invoke(it: AdapterItem2<*>): Observable<out Unit> {
        val item = it.item
        // These casts throw ClassCastException unless the row's component view is an
        // InputTextField.
        val view = (it.viewDelegate as ViewDelegate.ComponentView).view
        return (item to view as InputTextField).run {
            // Focus losses, which arrive as false, are dropped before mapping.
            second.focusChanges()
                    .filterTrue()
                    .map(NoteInputTextFocusItem(first))
                    .ofType(MarkAsPaidItem.NoteInputText::class.java)
                    .map(NoteInputTextUnit)
        }
    }
}
