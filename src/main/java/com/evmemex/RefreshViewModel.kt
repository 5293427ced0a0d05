/*
 * View model that exposes refresh requests, plus consumers that show or hide the refresh UI.
 */
package com.evmemex

import io.reactivex.Observable
import kotlin.Unit

interface RefreshViewModel : ViewModel {
    val refresh: Observable<Unit>
    val showRefreshUi: Consumer<Unit>
    val hideRefreshUi: Consumer<Unit>
}
