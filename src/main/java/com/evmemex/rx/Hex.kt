/*
 * A serializable six-value tuple, compared and copied field by field as a data class.
 */
package com.evmemex.rx

import java.io.Serializable

data class Hex<out A, out B, out C, out D, out E, out F>(
        val first: A,
        val second: B,
        val third: C,
        val forth: D,
        val fifth: E,
        val sixth: F
) : Serializable
