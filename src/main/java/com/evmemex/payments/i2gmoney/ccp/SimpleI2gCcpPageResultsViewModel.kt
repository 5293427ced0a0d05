/*
 * Exposes a stream that emits Unit for each SUCCESS page result from the add-phone-number page,
 * and hands connection of the underlying result stream to the wrapped PageResultViewModel.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.PageResultViewModel
import com.evmemex.controller.BaseController
import com.evmemex.utils.mapUnit

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SimpleI2gCcpPageResultsViewModel(
    private val pageResultViewModel: PageResultViewModel<Any>
) : I2gCcpPageResultsViewModel {

    // 10237 is the request code of the add-phone-number page
    override val addPhoneNumberResults: Observable<Unit> =
        pageResultViewModel.pageResults
            .filter { it.requestCode == 10237 }
            .filter { it.result == BaseController.PageResult.Result.SUCCESS }
            .mapUnit()

    /**
     * Delegates directly, so the caller owns the returned Disposable.
     */
    override fun connectResults(): Disposable =
        pageResultViewModel.connectResults()
}
