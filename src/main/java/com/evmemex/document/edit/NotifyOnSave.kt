/*
 * Maps any Unit trigger to AfterSave.NOTIFY, whatever its source.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object NotifyOnSave : (Unit) -> AfterSave {
    override fun invoke(trigger: Unit): AfterSave = AfterSave.NOTIFY
}
