/*
 * Joins the base view model with the debit-card screen's command, state and effect types and its
 * page-results contract.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.UiViewModel
import com.evmemex.ViewModel

interface View :
  ViewModel,
  UiViewModel<DebitCardContract.Command, DebitCardContract.ViewState, DebitCardContract.ViewEffect>,
  DebitCardPageResultsViewModel
