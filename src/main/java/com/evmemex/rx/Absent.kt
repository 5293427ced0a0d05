/*
 * Singleton empty Optional whose value is always null, printed as "None".
 */
package com.evmemex.rx

private object Absent : Optional<Nothing>(null) {

    override fun getValue(): Nothing? = null

    override fun toString() = "None"
}
