/*
 * Declares the micro-deposit view contract: a view model with MicroDepositContract commands,
 * states and effects, plus details-page results.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import com.evmemex.UiViewModel
import com.evmemex.ViewModel
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsPageResultsViewModel

interface View :
    ViewModel,
    UiViewModel<MicroDepositContract.Command, MicroDepositContract.ViewState, MicroDepositContract.ViewEffect>,
    I2gMoneyDetailsPageResultsViewModel
