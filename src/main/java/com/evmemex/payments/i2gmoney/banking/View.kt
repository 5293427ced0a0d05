/*
 * Joins the banking screen's command, view state and effect contracts with its page-results view
 * model.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.UiViewModel
import com.evmemex.ViewModel

interface View: ViewModel,
    UiViewModel<I2gMoneyBankingContract.Command, I2gMoneyBankingContract.ViewState, I2gMoneyBankingContract.ViewEffect>,
    I2gMoneyBankingPageResultsViewModel
