/*
 * Predicate that passes only AfterSave values equal to NOTIFY.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object NotifySaveFilter : Function1<AfterSave, Boolean> {
    override fun invoke(afterSave: AfterSave) = afterSave == AfterSave.NOTIFY
}
