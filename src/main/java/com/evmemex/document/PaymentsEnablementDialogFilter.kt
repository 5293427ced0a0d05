/*
 * Keeps only pairs whose Boolean flag is true, ignoring the Settings half; PaymentsAlreadyOnFilter
 * keeps the opposite cases.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Settings

import io.reactivex.functions.Predicate

internal object PaymentsEnablementDialogFilter : Predicate<Pair<Boolean, Settings>> {
    override fun test(t: Pair<Boolean, Settings>): Boolean {
        val (shouldTrigger, _) = t
        return shouldTrigger
    }
}
