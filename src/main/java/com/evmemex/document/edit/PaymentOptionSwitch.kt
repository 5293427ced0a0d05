/*
 * Decides what happens after an option is picked in the payment options dialog. Both deposit entry
 * points run through the State view model's toggleEdit and then navigate to the payment request
 * editor for the bound document; every other option id is passed on unchanged as a single-item
 * observable.
 */
package com.evmemex.document.edit

import com.evmemex.document.EditDocumentPaymentRequest
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class PaymentOptionSwitch(
    private val owner: ShowPaymentOptions
) : Function<Int, Observable<Int>> {

    override fun apply(optionResId: Int) =
        when (optionResId) {
            R.string.deposit_entry_point_list,
            R.string.deposit_entry_point_existing_list -> {
                with(owner.binding.thisBindAction as DocumentViewModels.State) {
                    Observable.just(optionResId).toggleEdit()
                }
                    .doOnNext(object : Consumer<Int> {

                        // Runs for each item emitted after toggleEdit; the emitted value is
                        // unused, only documentId and documentType from the binding matter.
                        override fun accept(saved: Int) {
                            Bus.Navigation.send(
                                Bus.Navigation.Event.GoTo(
                                    EditDocumentPaymentRequest.Controller.create(
                                        owner.binding.documentId,
                                        owner.binding.documentType
                                    )
                                )
                            )
                        }

                    })
            }
            else -> {
                Observable.just(optionResId)
            }
        }
}
