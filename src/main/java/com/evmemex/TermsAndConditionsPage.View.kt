package com.evmemex

import com.evmemex.UiViewModel
import com.evmemex.ViewModel

/**
 * Binds the page's own Command, ViewState and ViewEffect types to the generic view-model contract.
 */
interface View : ViewModel, UiViewModel<Command, ViewState, ViewEffect>
