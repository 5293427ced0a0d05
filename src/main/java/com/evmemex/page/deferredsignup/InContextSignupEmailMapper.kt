/*
 * Maps every Unit to true, so each incoming event counts as accepted.
 */
package com.evmemex.page.deferredsignup

import io.reactivex.functions.Function

internal object InContextSignupEmailMapper : Function<Unit, Boolean> {
    override fun apply(value: Unit) = true
}
