/*
 * Builds VerifyMobileViewModel with the MobileNumberMfaData it was given.
 */
package com.evmemex.ftu.pages.setupaccount.mobile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.evmemex.ftu.data.MobileNumberMfaData

class VerifyMobileViewModelFactory(
    private val mobileNumberMfaData: MobileNumberMfaData
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, so this factory only ever builds VerifyMobileViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // T is erased, so the cast is unchecked, and asking for any other class fails where the
        // result is used.
        @Suppress("UNCHECKED_CAST")
        return VerifyMobileViewModel(mobileNumberMfaData) as T
    }
}
