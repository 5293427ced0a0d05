/*
 * A serializable five-value tuple with data-class equality, copying and destructuring.
 */
package com.evmemex.rx

import java.io.Serializable

data class Quint<out A, out B, out C, out D, out E>(
        val first: A,
        val second: B,
        val third: C,
        val forth: D,
        val fifth: E
)
    : Serializable
