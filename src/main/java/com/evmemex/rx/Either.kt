/*
 * Two-case result type whose value is either a Left or a Right.
 */
package com.evmemex.rx

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()
}
