/*
 * Forces a re-render once loading finishes; a true value does nothing.
 */
package com.evmemex.document.edit

import com.evmemex.LoadingViewModel

internal class PaymentsLoadingRerender<DS : LoadingViewModel>(
    private val model: DS
) : (Boolean) -> Unit {

    override fun invoke(load: Boolean) {
        // The model must also implement DocumentViewModels.Render, or the cast throws.
        if (!load) {
            (model as DocumentViewModels.Render).forceReRendering()
        }
    }
}
