/*
 * Lets a type expose a Long bit and turn it into a BitMask.
 */
package com.evmemex.number

interface Flags
{
    val bit: Long

    fun toBitMask() = BitMask(bit)
}
