/*
 * Returns the Boolean from an AfterSave-and-flag pair, so only pairs whose flag is true pass.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object ShouldEditDepositSelector : Function1<Pair<AfterSave, Boolean>, Boolean> {
    override fun invoke(pair: Pair<AfterSave, Boolean>) = pair.component2()
}
