/*
 * Picks the edit-client field to focus: phone when the phone number is empty, else mobile when
 * that is empty, else phone again when both are filled.
 */
package com.evmemex.client

import io.reactivex.functions.Function

internal object FocusFieldSelector : Function<ClientProfile.ViewState, EditClient.Controller.FocusField> {
    override fun apply(viewState: ClientProfile.ViewState): EditClient.Controller.FocusField = when {
        !viewState.phoneIsNotNullOrEmpty -> EditClient.Controller.FocusField.PHONE
        !viewState.mobileIsNotNullOrEmpty -> EditClient.Controller.FocusField.MOBILE
        else -> EditClient.Controller.FocusField.PHONE
    }
}
