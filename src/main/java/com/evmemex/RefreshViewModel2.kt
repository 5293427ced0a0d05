package com.evmemex

import io.reactivex.Observable
import kotlin.Unit

/**
 * A simpler version of [RefreshViewModel].
 */
interface RefreshViewModel2 : ViewModel {

    val refresh: Observable<Unit>

    /**
     * One switch in place of RefreshViewModel's separate show and hide consumers.
     */
    fun toggleRefreshUi(refreshing: Boolean)

}
