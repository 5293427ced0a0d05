package com.evmemex.paywall.paymentwall

import com.evmemex.PageResultViewModel
import com.evmemex.controller.filterSuccess
import com.evmemex.utils.mapUnit
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.Unit

/**
 * Narrows generic page results to successful add phone number results, each mapped to Unit.
 */
class SimplePaywallPageResultsViewModel(
        private val pageResultViewModel: PageResultViewModel<Any>) : PaywallPageResultsViewModel {

    // 10239 is the request code used when opening the add phone number page from the paywall
    override val addPhoneNumberResults: Observable<Unit> = pageResultViewModel.pageResults
            .filter { it.requestCode == 10239 }
            .filterSuccess<Any>(10239)
            .mapUnit()

    /**
     * The caller owns the returned Disposable.
     */
    override fun connectResults(): Disposable = pageResultViewModel.connectResults()
}
