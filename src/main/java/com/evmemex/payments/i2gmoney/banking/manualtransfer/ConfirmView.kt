/*
 * Joins the base view model, the confirm contract's UI view model and the page-result view model
 * into one type.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.UiViewModel
import com.evmemex.ViewModel

interface ConfirmView : ViewModel , UiViewModel<ManualTransferConfirmContract.Command, ManualTransferConfirmContract.ViewState, ManualTransferConfirmContract.ViewEffect>, ManualTransferPageResultViewModel
