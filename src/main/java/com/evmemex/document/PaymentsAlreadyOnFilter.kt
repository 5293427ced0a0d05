/*
 * Keeps only pairs whose Boolean flag is false, the inverse of PaymentsEnablementDialogFilter; the
 * Settings half is ignored.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Settings

import io.reactivex.functions.Predicate

internal object PaymentsAlreadyOnFilter : Predicate<Pair<Boolean, Settings>> {
    override fun test(t: Pair<Boolean, Settings>): Boolean {
        val (shouldTrigger, _) = t
        return !shouldTrigger
    }
}
