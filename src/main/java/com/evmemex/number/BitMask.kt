/*
 * Wraps a Long of flag bits; None is the empty zero mask.
 */
package com.evmemex.number

class BitMask(val value: Long)
{
    companion object
    {
        val None = BitMask(0)
        @get:JvmName("none")
        val none get() = None
    }
}
