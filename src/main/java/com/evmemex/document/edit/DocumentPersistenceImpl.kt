package com.evmemex.document.edit

import com.evmemex.Consumer
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

/**
 * The save, edit and preview menu items of the edit page as persistence actions.
 */
class DocumentPersistenceImpl(
    private val controller: EditDocument.Controller,
    private val dataBinding: PageEditInvoiceBinding
) : DocumentViewModels.Persistence {

    /**
     * Moving focus to the root ends any edit in progress, so its text is committed before saving.
     */
    override val onBeforeSave: Consumer<Unit> = RxUi.ui { dataBinding.root.requestFocus() }

    override val saveDocumentAction: Observable<Unit> = controller.menuItemClicks(R.id.menu_save).map { Unit }

    override val editDocumentAction: Observable<Unit> = controller.menuItemClicks(R.id.menu_edit).map { Unit }

    override val balanceClicks: Observable<Unit> = dataBinding.balanceContainer.root.clicks()

    override fun renderSaveLabel(saveState: DocumentViewModels.Persistence.SaveState) {
        controller.menuHelper.setTitle(R.id.menu_save, controller.resources!!.getString(saveState.label))
        controller.menuHelper.setEnabled(R.id.menu_save, saveState.enabled)
    }

    override val previewDocumentAction: Observable<(Boolean) -> Unit> =
        controller.menuItemClicks(R.id.menu_preview).map<(Boolean) -> Unit> { { show -> controller.togglePreview(show) } }
}
