/*
 * Writes each total state into the page binding's totalState so the layout renders it.
 */
package com.evmemex.document

internal class RenderTotalState internal constructor(private val controller: DocumentList.Controller) : Function1<DocumentList.TotalState, Unit> {

    override fun invoke(state: DocumentList.TotalState) {
        controller.dataBinding.totalState = state
    }
}
