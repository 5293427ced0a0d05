/*
 * Declares the page contract: a view model that emits Commands and accepts ViewStates and
 * ViewEffects.
 */
package com.evmemex.payments.transactioninfo

import com.evmemex.UiViewModel
import com.evmemex.ViewModel
import com.evmemex.payments.transactioninfo.TransactionInfoContract.Command
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewEffect
import com.evmemex.payments.transactioninfo.TransactionInfoContract.ViewState

interface View : ViewModel, UiViewModel<Command, ViewState, ViewEffect>
