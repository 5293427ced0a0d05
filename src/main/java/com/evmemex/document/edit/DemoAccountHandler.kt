/*
 * Opens the in-context deferred sign-up bottom sheet for the owner's document type whenever the
 * chosen option id is anything but -1, including null.
 */
package com.evmemex.document.edit

import com.evmemex.page.deferredsignup.DeferredSignUpPage
import com.evmemex.rx.Bus

internal class DemoAccountHandler(
    private val owner: ShowPaymentOptions
) : (Int?) -> Unit {

    override fun invoke(optionResId: Int?) {
        if ((optionResId == null) || (optionResId != -1)) {
            val controller = DeferredSignUpPage.InContextController(-1, owner.binding.documentType)
            Bus.Navigation.send(Bus.Navigation.Event.BottomSheet(controller, -1))
        }
    }

}
