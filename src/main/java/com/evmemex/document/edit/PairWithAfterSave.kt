/*
 * Pairs each incoming boolean with the AfterSave fixed at construction, with the AfterSave first
 * and the flag second.
 */
package com.evmemex.document.edit

import com.evmemex.document.edit.DocumentViewModels.Persistence.AfterSave

import kotlin.Pair

class PairWithAfterSave(private val afterSave: AfterSave): (Boolean) -> Pair<AfterSave, Boolean> {
    override fun invoke(flag: Boolean): Pair<AfterSave, Boolean> = Pair(afterSave, flag)
}
