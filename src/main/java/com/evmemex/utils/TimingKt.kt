package com.evmemex.utils

import java.util.concurrent.TimeUnit

/**
 * Executes a [block] with nanoTime timing of the execution.
 * @return the value returned by [block] and the executed time in nanoseconds.
 */
inline fun <T> executeWithNanoTime(block: () -> T): Pair<T, Long> =
    System.nanoTime().let { startTime -> block() to (System.nanoTime() - startTime) }

/**
 * Truncates toward zero, e.g. 1,999,999 ns gives 1 ms.
 */
val Long.nanoTimeToMs: Long get() =
    TimeUnit.MILLISECONDS.convert(this, TimeUnit.NANOSECONDS)
/**
 * String.format uses the default locale for the digits.
 */
val Long.nanoTimeToMsString: String get() =
    String.format("%dms", nanoTimeToMs)
