/*
 * Forces the document view to re-render when the dialog answer is declined; a confirmed answer
 * does nothing.
 */
package com.evmemex.document.edit

import com.evmemex.LoadingViewModel

internal class ReRenderOnKeep(private val model: LoadingViewModel) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (!confirmed) {
            (model as DocumentViewModels.Render).forceReRendering()
        }
    }
}
