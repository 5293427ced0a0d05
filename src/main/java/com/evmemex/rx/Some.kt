/*
 * Optional holding a non-null value, compared and hashed by that value.
 */
package com.evmemex.rx

class Some<T: Any>(override val value: T) : Optional<T>() {

  /**
   * Equal to any Some with an equal value, whatever its type argument.
   */
  override fun equals(other: Any?): Boolean {
    return this === other || other is Some<*> && value == other.value
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString() = "Some(value=$value)"

}
