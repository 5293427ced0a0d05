package com.evmemex.client

import com.evmemex.datastore.model.Client

internal object HasSelectedItems : (Pair<Map<Int, Client>, ClientListPresenter.ViewState>) -> Boolean {

    /**
     * True if any client is selected; the view state is ignored.
     */
    override fun invoke(it: Pair<Map<Int, Client>, ClientListPresenter.ViewState>) = it.first.values.isNotEmpty()
}
