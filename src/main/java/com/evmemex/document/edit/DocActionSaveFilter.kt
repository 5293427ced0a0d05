/*
 * Predicate that passes only AfterSave values equal to DOC_ACTION.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object DocActionSaveFilter : Function1<AfterSave, Boolean> {
    override fun invoke(afterSave: AfterSave) = afterSave == AfterSave.DOC_ACTION
}
