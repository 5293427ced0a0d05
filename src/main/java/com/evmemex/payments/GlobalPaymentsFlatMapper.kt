/*
 * Routes the result of a global payment toggle. When a payment response is present, it is stored
 * through the presenter's settingsDao, and each stored transaction is combined by
 * GlobalTransactionCombiner. Otherwise the OAuth metadata goes to GlobalOAuthInterstitial, which
 * opens the sign-in screen and emits nothing.
 */
package com.evmemex.payments

import com.evmemex.LoadingViewModel
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.store
import com.evmemex.network.OAuthMetadata
import com.evmemex.network.response.PaymentResponse
import com.evmemex.rx.filterSome
import com.evmemex.rx.toOptional
import io.reactivex.Observable
import io.reactivex.functions.Function

class GlobalPaymentsFlatMapper(val presenter: PaymentOptionsPresenter,
                               val viewModel: LoadingViewModel) :
        Function<
                Triple<Boolean, Pair<PaymentResponse?, OAuthMetadata?>, TransactionDaoCall?>,
                Observable<Triple<Boolean, PaymentResponse, TransactionDaoCall>>> {
    override fun apply(toggleResult: Triple<Boolean, Pair<PaymentResponse?, OAuthMetadata?>, TransactionDaoCall?>):
            Observable<Triple<Boolean, PaymentResponse, TransactionDaoCall>> = with(toggleResult) {
        val (response, metadata) = toggleResult.second
        // A response takes priority, even when metadata is also present.
        when {
            response != null -> Observable.just(response).store(presenter.settingsDao)
                    .map(GlobalTransactionCombiner(first, response, third))
            else -> Observable.just(metadata.toOptional()).filterSome()
                    .flatMap(GlobalOAuthInterstitial(this@GlobalPaymentsFlatMapper))
        }
    }
}
