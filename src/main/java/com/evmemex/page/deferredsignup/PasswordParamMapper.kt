/*
 * Builds password demo-to-trial parameters from a pair, passing its first value and then its
 * second in that order.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.network.DemoToTrialParam

import io.reactivex.functions.Function

internal object PasswordParamMapper : Function<Pair<String, String>, DemoToTrialParam.Password> {
    override fun apply(t: Pair<String, String>): DemoToTrialParam.Password {
        return DemoToTrialParam.Password(t.first, t.second)
    }
}
