/*
 * Creates RequiredBusinessInfoViewModel from the given id and document type whatever class is
 * asked for, so callers must request that class.
 */
package com.evmemex.ftu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmemex.datastore.model.DocumentType

class RequiredBusinessInfoViewModelFactory(
    private val id: String,
    private val type: DocumentType
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RequiredBusinessInfoViewModel(id, type) as T
    }
}
