/*
 * Navigates to the controller in each received pair by sending a GoTo event on the navigation bus;
 * the paired button identifier is not used.
 */
package com.evmemex.page

import com.evmemex.controller.BaseController
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier
import io.reactivex.functions.Consumer
import kotlin.Pair

private object NavigateToControllerConsumer : Consumer<Pair<BaseController<*>, InputIdentifier.Button>> {

  override fun accept(pair: Pair<BaseController<*>, InputIdentifier.Button>) {
    Bus.Navigation.send(Bus.Navigation.Event.GoTo(pair.first))
  }

}
