package com.evmemex.clientcomms.composer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evmemex.datastore.model.DocumentType

/**
 * Builds the composer's view model for one document. A missing id becomes blank, which the view
 * model loads nothing for; a missing type is taken as an invoice.
 */
class EmailComposerViewModelFactory(
    private val documentId: String?,
    private val documentType: DocumentType?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EmailComposerViewModel(id = documentId.orEmpty(), type = documentType ?: DocumentType.INVOICE) as T
}
