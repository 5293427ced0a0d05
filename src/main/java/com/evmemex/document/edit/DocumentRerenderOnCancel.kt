/*
 * Forces the document model to re-render when given false; true does nothing.
 */
package com.evmemex.document.edit

import com.evmemex.LoadingViewModel

internal class DocumentRerenderOnCancel(private val model: LoadingViewModel) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        // The cast throws if the model is not a Render.
        if (!b) {
            (model as DocumentViewModels.Render).forceReRendering()
        }
    }
}
