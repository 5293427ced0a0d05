/*
 * Declares how a view model hands a finished email intent to the UI and looks up which app would
 * handle it.
 */
package com.evmemex.renderable

import android.content.Intent
import com.evmemex.Consumer
import com.evmemex.ViewModel
import com.evmemex.rx.Optional
import io.reactivex.Single

interface EmailViewModel : ViewModel {

  val emailFromIntent: Consumer<Pair<Int, Intent>>

  fun defaultEmailApp(intent: Intent): Single<Optional<String>>

}
