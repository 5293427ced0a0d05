/*
 * Narrows the shared page-result stream to customer tokens from successful MFA verifications of
 * manual money transfers, and passes connection through to the wrapped page-result view model.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.PageResultViewModel
import com.evmemex.controller.BaseController
import com.evmemex.mfa.verify.MfaVerifyResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class SimpleManualTransferPageResultViewModel(
    private val pageResultViewModel: PageResultViewModel<Any>
) : ManualTransferPageResultViewModel {

    override val mfaSuccessResults: Observable<String> =
        pageResultViewModel.pageResults
            // only results coming back from the MFA verification page
            .filter { it.requestCode == 10236 }
            .filter { it.result == BaseController.PageResult.Result.SUCCESS }
            .flatMapSingle {
                val data = (it.data as? MfaVerifyResult.Data.MoneyManualTransfer)
                if (data == null) {
                    // Results carrying any other data type get a Single that never emits, so they
                    // are dropped silently and never error or end the stream.
                    Single.never()
                } else {
                    Single.just(data.customerToken)
                }
            }

    override fun connectResults(): Disposable {
        return pageResultViewModel.connectResults()
    }
}
