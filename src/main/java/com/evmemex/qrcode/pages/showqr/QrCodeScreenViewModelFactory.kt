package com.evmemex.qrcode.pages.showqr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QrCodeScreenViewModelFactory(
    private val id: String?
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so this factory only ever builds QrCodeScreenViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return QrCodeScreenViewModel(id = id) as T
    }
}
