package com.evmemex.mfa.enforce.lock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EnforceMfaViewModelFactory(
    private val confirmPhoneNumber: Boolean
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so this factory only ever builds EnforceMfaViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EnforceMfaViewModel(confirmPhoneNumber) as T
    }
}
