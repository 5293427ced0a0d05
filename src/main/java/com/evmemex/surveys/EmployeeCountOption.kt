/*
 * Maps an employee-count option key to that option's tracking value, wrapped in Optional for the
 * Rx stream.
 */
package com.evmemex.surveys

import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import io.reactivex.functions.Function

object EmployeeCountOption: Function<Int, Optional<String>> {

    override fun apply(it: Int): Optional<String> {
        val option = PostPurchaseSurvey.numberOfEmployeeOptions[it]?.trackingValue

        return option.toOptional()
    }
}
