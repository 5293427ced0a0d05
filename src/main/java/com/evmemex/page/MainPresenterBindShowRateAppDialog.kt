/*
 * Turns a feedback dialog choice into the rate-app dialog's result stream and records a RATE
 * screen view through the presenter's tracking.
 */
package com.evmemex.page

import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingScreen
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class MainPresenterBindShowRateAppDialog  constructor(private val presenter : Main.Presenter, private val viewModel : Main.ViewModel) : Function<Int, Observable<Boolean>>
 {
  /**
   * The choice value is ignored. Tracking fires on subscription, and an empty dialog stream yields
   * false.
   */
  override fun apply(choice: Int): Observable<Boolean> = viewModel.showRateAppDialog().doOnSubscribe(Consumer<Disposable> { presenter.tracking.screen(TrackingScreen(ScreenName.RATE)) }).defaultIfEmpty(false)
}
