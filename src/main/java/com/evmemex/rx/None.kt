package com.evmemex.rx

/**
 * Single shared instance for an absent value, so it carries null.
 */
object None : Optional<Nothing>(null) {
  override fun toString() = "None"
}
