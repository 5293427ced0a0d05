/*
 * Maps any throwable to false, so an error can be replaced by a plain false result.
 */
package com.evmemex.payments

import io.reactivex.functions.Function

internal object FalseOnError: Function<Throwable, Boolean> {

    override fun apply(throwable: Throwable): Boolean = false

}
