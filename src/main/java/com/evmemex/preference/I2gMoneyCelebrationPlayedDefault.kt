/*
 * Boolean supplier whose every invocation returns the constant false.
 */
package com.evmemex.preference

internal object I2gMoneyCelebrationPlayedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
