/*
 * Turns a (sendReport, response, transaction) triple into an observable that runs the transaction
 * with the main-thread scheduler, then hides loading and emits the sendReport and response pair.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.network.response.PaymentResponse
import com.evmemex.rx.onCompleteEmitUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

class PaymentResponseWithLoading(private val viewModel: LoadingViewModel) :
        Function<Triple<Boolean, PaymentResponse, TransactionDaoCall>,
                Observable<Pair<Boolean, PaymentResponse>>> {

    override fun apply(t: Triple<Boolean, PaymentResponse, TransactionDaoCall>):
            Observable<Pair<Boolean, PaymentResponse>> {
        val (sendReport, result, settings) = t
        val action = settings.async(AndroidSchedulers.mainThread())
        // The map runs once for each item that onCompleteEmitUnit emits, so hideLoading is tied to
        // that signal and is not called up front.
        return action.onCompleteEmitUnit().map {
            viewModel.hideLoading()
            sendReport to result
        }
    }
}
