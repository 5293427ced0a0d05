/*
 * Resolves email intents to a default app and starts them for a result, through a start-activity
 * helper bound to the given controller.
 */
package com.evmemex.renderable

import android.content.Intent
import com.evmemex.Consumer
import com.evmemex.StartActivityViewModel
import com.evmemex.controller.BaseController
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.uipattern.SimpleStartActivityViewModel
import io.reactivex.Single

class SimpleEmailViewModel(
  private val controller: BaseController<*>
): EmailViewModel, StartActivityViewModel by SimpleStartActivityViewModel(controller) {

  /**
   * Reuses startActivityForResult, so each Pair is a request code with the intent to launch.
   */
  override val emailFromIntent: Consumer<Pair<Int, Intent>> = startActivityForResult

  /**
   * Resolution runs lazily on subscription; with no attached activity, the !! throws inside
   * fromCallable and the Single signals an error.
   */
  override fun defaultEmailApp(intent: Intent): Single<Optional<String>> {
    return Single.fromCallable {
      // A resolved "android" package is the system chooser, not an actual email app
      intent.resolveActivity(controller.activity!!.packageManager).let {
        // An empty Optional means nothing resolved or only the system chooser did.
        if ((it != null) && (it.packageName != "android")) {
          it.packageName
        } else {
          null
        }
      }.toOptional()
    }
  }
}
