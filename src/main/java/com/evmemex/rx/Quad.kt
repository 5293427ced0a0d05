package com.evmemex.rx

import java.io.Serializable

/**
 * Four-value tuple; serialization succeeds only if every component is serializable.
 */
data class Quad<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val forth: D
)
    : Serializable
