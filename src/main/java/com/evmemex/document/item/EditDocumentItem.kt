/*
 * Builds the add-or-edit page for one line item of a document: create packs the document id, type,
 * optional item id and optional description filter into a Bundle under string keys, and the
 * controller reads them back by the same keys. The controller treats the page as editing only when
 * an item id was passed, and that flag picks the toolbar title and is handed on to the view model.
 * The presenter gets the ids, type and filter, while the view model gets the binding, menu helper,
 * title and the controller itself.
 */
package com.evmemex.document.item

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.app.databinding.PageEditDocumentItemBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.DocumentType
import com.evmemex.invoice2goplus.R
import com.evmemex.items.BillableItemsList
import com.evmemex.page.enableToolbarClose
import java.io.Serializable

object EditDocumentItem {

    fun create(
            docId: String,
            docType: DocumentType,
            itemId: String? = null,
            filterToDesc: String? = null
    ): BaseController<*> {
        // Null item id or filter are stored as null, so the controller sees the same absence.
        val args = Bundle().apply {
            putSerializable("ARGS_DOCUMENT_TYPE", docType)
            putString("ARGS_DOCUMENT_ID", docId)
            putString("ARGS_ITEM_ID", itemId)
            putString("ARGS_FILTER_TO_DESC", filterToDesc)
        }
        return EditDocumentItemController(args)
    }


    class EditDocumentItemController(bundle: Bundle) :
        BaseDataBindingController<DocumentItemView, PageEditDocumentItemBinding>(bundle) {

        private val itemId: String? = args.getString("ARGS_ITEM_ID")
        /**
         * Any non-null id counts as editing, even an empty string.
         */
        private val isEditing = itemId != null

        override val layoutId: Int = R.layout.page_edit_document_item
        override val menuResId: Int? = R.menu.edit_item

        override val toolbarTitle: String by bindString(
            if (isEditing) R.string.toolbar_title_edit_item else R.string.toolbar_title_new_item
        )

        /**
         * create always stores the type, which the unchecked cast relies on; a missing document id
         * becomes "".
         */
        override val presenter: DocumentItemPresenter = DocumentItemPresenter(
            documentId = args.getString("ARGS_DOCUMENT_ID", ""),
            docType = args.getSerializable("ARGS_DOCUMENT_TYPE") as DocumentType,
            passedItemId = itemId,
            description = args.getString("ARGS_FILTER_TO_DESC", null)
        )

        // Skip results where several billable items were picked at once.
        override fun shouldSkipPageResults(result: PageResult<*>): Boolean {
            // Three selected ids give true and the result is skipped, one id gives false, and data
            // of another type gives size 0 and false; neither case reaches super.
            if (result.requestCode == 2736 && result.data != null) {
                return ((result.data as? BillableItemsList.SelectedItems)?.ids?.size ?: 0) > 1
            }
            return super.shouldSkipPageResults(result)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            // The base setup runs first, then the close action is added on top.
            super.setupToolbar(toolbar)
            enableToolbarClose(toolbar)
        }

        override fun viewModel(): DocumentItemView {
            return DocumentItemView(
                isEditing = isEditing,
                confirmExitViewModel = SimpleConfirmExitViewModel(),
                pageResultViewModel = SimplePageResultViewModel(),
                viewBinding = dataBinding,
                controller = this,
                toolbarTitle = toolbarTitle,
                menuHelper = menuHelper
            )
        }

        /**
         * Returns the base toggler for this menu id, so callers can show or hide that item later.
         */
        fun toggleMenuItemsVisibility(id: Int): (Boolean) -> Unit = toggleMenuItemVisibility(id)
    }
}
