/*
 * Builds a BankLinkingViewModel with the stored trigger reason for any requested class; the
 * unchecked cast means a request for another class fails later, where the result is used.
 */
package com.evmemex.payments.i2gmoney.banklinking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason

class BankLinkingViewModelFactory(
    private val triggerReason: BankLinkingTriggerReason,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BankLinkingViewModel(triggerReason) as T
}
