/*
 * Negates a Boolean, turning "has billable times" into "is empty".
 */
package com.evmemex.items

import io.reactivex.functions.Function

internal object NotBooleanMapper : Function<Boolean, Boolean> {
    override fun apply(t: Boolean): Boolean = !t
}
