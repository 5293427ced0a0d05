/*
 * Tells an empty spinner apart from one holding a typed value.
 */
package com.evmemex

sealed class SpinnerData {
    object Empty : SpinnerData()
    data class Data<T>(val data: T) : SpinnerData()
}
