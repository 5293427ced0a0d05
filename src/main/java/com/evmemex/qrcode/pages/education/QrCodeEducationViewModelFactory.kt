package com.evmemex.qrcode.pages.education

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QrCodeEducationViewModelFactory(
    private val id: String?
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so this factory only ever builds QrCodeEducationViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return QrCodeEducationViewModel(id = id) as T
    }
}
