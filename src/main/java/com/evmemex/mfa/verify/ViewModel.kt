/*
 * Contract for the verify screen's view model, adding exit confirmation and page-result support.
 */
package com.evmemex.mfa.verify

import com.evmemex.ConfirmExitViewModel2
import com.evmemex.PageResultViewModel
import com.evmemex.UiViewModel

interface ViewModel: UiViewModel<Command, ViewState, ViewEffect>, ConfirmExitViewModel2, PageResultViewModel<Any>
