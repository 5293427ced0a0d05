/*
 * Forwards each PreviewState to the view model's renderPreviewSection. It keeps no state besides
 * the view model.
 */
package com.evmemex.document.actions

internal class RenderPreviewSection(
    private val viewModel: DocumentActionPreviewSection.ViewModel
) : (PreviewState) -> Unit {
    override fun invoke(previewState: PreviewState) {
        viewModel.renderPreviewSection(previewState)
    }
}
