/*
 * Singleton for error callbacks whose failures need no handling.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {

  override fun accept(throwable: Throwable) {
    // errors are ignored
  }
}
