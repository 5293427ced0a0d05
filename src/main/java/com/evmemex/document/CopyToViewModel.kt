/*
 * Exposes the copy screen's inputs as Rx streams and renders view state back onto it. The
 * document-type spinner, the four checkboxes and the copy menu item each become a stream read from
 * the controller's data binding. Render takes a ViewState and updates the selected type, the taxes
 * row's visibility and whether copy is enabled.
 */
package com.evmemex.document

import android.view.View
import com.evmemex.Consumer
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.widget.rx.checkedChanges

class CopyToViewModel(private val controller: CopyTo.Controller) : CopyTo.ViewModel {
    override val toggleDocumentType = controller.dataBinding.spinnerDocType.itemSelectedByUser()
    override val toggleClient = controller.dataBinding.checkClient.checkedChanges()
    override val toggleItems = controller.dataBinding.checkItems.checkedChanges()
    override val toggleAttachments = controller.dataBinding.checkAttachments.checkedChanges()
    override val toggleTaxes = controller.dataBinding.checkTaxes.checkedChanges()
    /**
     * Clicks carry no payload, so copy emits one Unit per tap.
     */
    override val copy = controller.menuItemClicks(R.id.menu_copy).map(CopyToMenuItemClick)
    override val bindingNotification = controller.bindingNotification
        .asObservable()

    /**
     * The ViewState is destructured by position, so its first three components must be type, taxes
     * visibility and copy-enabled, in that order.
     */
    override val render: Consumer<CopyTo.ViewState> = RxUi.ui { (type, isCopyTaxesOptionVisible, isCopyEnabled): CopyTo.ViewState ->
        controller.dataBinding.selectedDocType = type
        // GONE, not INVISIBLE, so the hidden taxes row takes no layout space.
        controller.dataBinding.checkTaxesContainer.visibility = if (isCopyTaxesOptionVisible) View.VISIBLE else View.GONE
        controller.menuHelper.setEnabled(R.id.menu_copy, isCopyEnabled)
    }
}
