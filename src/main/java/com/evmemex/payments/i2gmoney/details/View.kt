/*
 * Combines the base ViewModel, the Command/ViewState/ViewEffect UI model and the page-results view
 * model into one interface for the money details screen.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.UiViewModel
import com.evmemex.ViewModel
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewState

interface View :
        ViewModel,
        UiViewModel<Command, ViewState, ViewEffect>,
        I2gMoneyDetailsPageResultsViewModel
