/*
 * Opens the deferred sign-up page as a bottom sheet whenever any value arrives, ignoring what the
 * value is and passing 2 to its controller.
 */
package com.evmemex.page

import com.evmemex.page.deferredsignup.DeferredSignUpPage
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

private object DeferredSignUpBottomSheetConsumer : Consumer<Any> {
  override fun accept(t: Any?) {
    Bus.Navigation.send(Bus.Navigation.Event.BottomSheet(DeferredSignUpPage.InContextController(2)))
  }
}
