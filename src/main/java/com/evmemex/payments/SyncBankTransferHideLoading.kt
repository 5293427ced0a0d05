/*
 * Rx completion action whose only work is hiding the loading indicator.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel

import io.reactivex.functions.Action

internal class SyncBankTransferHideLoading(private val viewModel: LoadingViewModel) : Action {
    override fun run() = viewModel.hideLoading()
}
