/*
 * Looks up an I2gMoneyAvailabilityChecker in the receiver's dependency container under the Koin
 * qualifier supplied when this provider is constructed.
 */
package com.evmemex.home

import com.evmemex.di.getDI
import com.evmemex.payments.i2gmoney.I2gMoneyAvailabilityChecker

import org.koin.core.qualifier.Qualifier

class TodayI2gMoneyAvailabilityCheckerProvider(private val tag: Qualifier) : Function1<Any, I2gMoneyAvailabilityChecker> {
    override fun invoke(receiver: Any): I2gMoneyAvailabilityChecker {
        return receiver.getDI().instanceFromType(I2gMoneyAvailabilityChecker::class, tag)
    }
}
