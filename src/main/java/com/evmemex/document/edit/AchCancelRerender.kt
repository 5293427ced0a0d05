/*
 * Dialog button handler that forces the document model to re-render only when the neutral button
 * is pressed.
 */
package com.evmemex.document.edit

import com.evmemex.LoadingViewModel
import com.evmemex.dialog.DialogButton

internal class AchCancelRerender(private val model: LoadingViewModel) : (DialogButton) -> Unit {
    override fun invoke(button: DialogButton) {
        // Other buttons do nothing; the cast throws if the model is not a Render.
        if (button == DialogButton.NEUTRAL) {
            (model as DocumentViewModels.Render).forceReRendering()
        }
    }
}
