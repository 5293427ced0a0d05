/*
 * Predicate that passes only AfterSave values equal to EXIT.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object ExitSaveFilter : Function1<AfterSave, Boolean> {
    override fun invoke(afterSave: AfterSave) = afterSave == AfterSave.EXIT
}
