/*
 * Observable helpers: filterValid drops emissions while validateInputs fails, and onNextValidate
 * revalidates on every item and lets all items pass.
 */
package com.evmemex.uipattern

import io.reactivex.Observable

interface ValidationViewModel : CommonValidationModel {
    fun <T> Observable<T>.filterValid() = filter { validateInputs() }

    fun <T> Observable<T>.onNextValidate(reloadRules: Boolean = false) = doOnNext { validateInputs(reloadRules = reloadRules) }
}
