package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.UiViewModel

/**
 * Joins the command/state/effect UI contract with page-result handling in one type.
 */
interface ViewModel :
    UiViewModel<I2gCcpContract.Command, I2gCcpContract.ViewState, I2gCcpContract.ViewEffect>,
    I2gCcpPageResultsViewModel {
    /**
     * A view model that takes its commands, states and effects from the CCP contract.
     */
    interface Fork<C, VS, VE> : ViewModel
}
