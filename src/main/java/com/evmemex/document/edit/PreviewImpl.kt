/*
 * Turns clicks on the preview menu item into a Unit stream.
 */
package com.evmemex.document.edit

import com.evmemex.invoice2goplus.R

class PreviewImpl(controller: EditDocument.Controller) : DocumentViewModels.Preview {
    override val previewClicks = controller.menuItemClicks(R.id.menu_preview).map { Unit }
}
