/*
 * Passes pairs whose Boolean flag is false, the exact inverse of ShouldEditDepositSelector.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object ValidDepositFilter : Function1<Pair<AfterSave, Boolean>, Boolean> {
    override fun invoke(pair: Pair<AfterSave, Boolean>) = !pair.component2()
}
