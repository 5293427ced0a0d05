/*
 * Returns a copy of the paired view state whose multi-currency banner flag is the optional's
 * nullable value.
 */
package com.evmemex.client

import com.evmemex.rx.Optional

internal object ApplyOptionalBoolean : (Pair<ClientListPresenter.ViewState, Optional<Boolean>>) -> ClientListPresenter.ViewState {

    override fun invoke(it: Pair<ClientListPresenter.ViewState, Optional<Boolean>>) = it.run {
        first.copy(displayMultiCurrencyBanner = second.toNullable())
    }
}
