/*
 * Tests whether the selection map holds any clients; the paired view state is ignored.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client

internal object HasSelectedItems : (Pair<Map<Int, Client>, ClientListPresenter.ViewState>) -> Boolean {

    override fun invoke(pair: Pair<Map<Int, Client>, ClientListPresenter.ViewState>) = pair.first.values.isNotEmpty()
}
