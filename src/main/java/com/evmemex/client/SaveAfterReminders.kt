/*
 * Ignores the incoming flag and always returns the same observable given at construction, which is
 * the reminders validity check.
 */
package com.evmemex.client

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class SaveAfterReminders(private val ensurePaymentRemindersValidity: Observable<Boolean>) : (Boolean) -> ObservableSource<out Boolean> {
    override fun invoke(shouldSave: Boolean): ObservableSource<out Boolean> = ensurePaymentRemindersValidity

}
