/*
 * Maps any boolean to AfterSave.EXIT, ignoring the value itself.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

object ExitOnSave : (Boolean) -> AfterSave {
    override fun invoke(flag: Boolean): AfterSave = AfterSave.EXIT
}
