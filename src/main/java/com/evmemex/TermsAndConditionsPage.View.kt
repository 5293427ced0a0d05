package com.evmemex

import com.evmemex.UiViewModel

/**
 * Binds the page's own Command, ViewState and ViewEffect types to the generic view-model contract.
 */
interface View : UiViewModel<Command, ViewState, ViewEffect>
