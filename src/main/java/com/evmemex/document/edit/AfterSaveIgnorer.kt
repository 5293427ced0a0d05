/*
 * Consumes an AfterSave value and does nothing, so a subscriber can ignore saves.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object AfterSaveIgnorer : Function1<AfterSave, Unit> {
    override fun invoke(afterSave: AfterSave) {}
}
