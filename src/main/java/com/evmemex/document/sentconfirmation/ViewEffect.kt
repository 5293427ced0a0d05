/*
 * Navigation effects the view model renders: going back through exit confirmation, going home, or
 * opening one document type's list.
 */
package com.evmemex.document.sentconfirmation

import com.evmemex.datastore.model.DocumentType

sealed class ViewEffect : com.evmemex.ViewEffect {
    object NavigateBack : ViewEffect()
    object NavigateHome : ViewEffect()
    data class NavigateToDocList(val docType: DocumentType) : ViewEffect()
}
