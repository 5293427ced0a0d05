/*
 * Binds the edit-amount contract's command, view-state and view-effect types to a view model.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.UiViewModel
import com.evmemex.ViewModel

interface View : ViewModel, UiViewModel<ManualTransferEditAmountContract.Command, ManualTransferEditAmountContract.ViewState, ManualTransferEditAmountContract.ViewEffect>
