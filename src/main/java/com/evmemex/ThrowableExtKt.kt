package com.evmemex

import com.evmemex.common.R
import com.evmemex.di.di

/**
 * In debug mode yields the innermost non-null message along the cause chain; otherwise a generic
 * error string.
 */
val Throwable.meaningfulMessage: String?
    get() = if ((di.instanceFromType(I2GEnvironment::class, null) as I2GEnvironment).debug.globalEnabled) {
        cause?.meaningfulMessage ?: message
    } else StringInfo(R.string.generic_error).toString()
