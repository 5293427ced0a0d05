package com.evmemex.document.emptystate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evmemex.datastore.model.DocumentType

/**
 * Builds the empty-state view model for one document type; the other constructor arguments keep
 * their defaults.
 */
class DocumentEmptyStateViewModelFactory(private val documentType: DocumentType) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DocumentEmptyStateViewModel(documentType) as T
}
