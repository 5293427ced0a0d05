/*
 * A sealed holder for a value that may be missing: Present carries the value, and the single
 * Absent object stands for none.
 */
package com.evmemex.rx

sealed class Optional<out T> {
    val isPresent: Boolean
        get() = this is Present || this is Some

    fun toNullable(): T? = if (isPresent) value else null

    abstract val value: T

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> of(value: T?): Optional<T> = value?.let(::Present) ?: Absent as Optional<T>

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> absent(): Optional<T> = Absent as Optional<T>

        operator fun <T : Any> invoke(value: T?): Optional<T> = of(value)
    }
}

data class Present<T : Any>(override val value: T) : Optional<T>()

object Absent : Optional<Nothing>() {
    override val value: Nothing
        get() = throw IllegalStateException("Optional value must be ouf if safe scope by using Optional.isPresent")

    override fun toString() = "None"
}
