/*
 * Hides the loading indicator on each emitted value, true or false.
 */
package com.evmemex.helpcenter

import io.reactivex.functions.Consumer

class HideLoading(private val viewModel: OpenTicket.ViewModel): Consumer<Boolean> {
  override fun accept(value: Boolean) = viewModel.hideLoading()
}
