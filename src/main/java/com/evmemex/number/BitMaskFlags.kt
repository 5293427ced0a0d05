/*
 * Joins two flags into a mask and tests a mask for every bit of a flag; a zero mask never matches.
 */
package com.evmemex.number

operator fun Flags.plus(other: Flags) = BitMask(this.bit or other.bit)

fun <T : Flags> BitMask.hasFlag(which: T) = (value != 0L) &&
        ((value > 0 && which.bit != 0L) || value <= 0) &&
        ((value and which.bit) == which.bit)
