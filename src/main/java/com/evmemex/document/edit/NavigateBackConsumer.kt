/*
 * On each signal, hides the loading indicator and then posts a back event on the navigation bus.
 */
package com.evmemex.document.edit

import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

internal class NavigateBackConsumer(
  private val viewModel: EditDocument.ViewModel
) : Consumer<Unit> {

  override fun accept(unit: Unit) {
    viewModel.hideLoading()
    Bus.Navigation.send(Bus.Navigation.Event.BACK)
  }
}
