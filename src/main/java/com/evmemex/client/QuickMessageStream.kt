/*
 * Builds the message URI stream for the quick-message action from the client's phone and mobile
 * numbers. Null and empty numbers are dropped first, keeping phone ahead of mobile. One remaining
 * number becomes an sms URI at once, several go through the view model's number chooser with the
 * message title, and none yields None.
 */
package com.evmemex.client

import com.evmemex.deeplink.toSmsUri
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.None
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class QuickMessageStream(
        private val viewModel: ClientProfile.ViewModel) : Function<ClientProfile.ViewState, Observable<out Optional<String>>> {

    override fun apply(viewState: ClientProfile.ViewState): Observable<out Optional<String>> =
            listOfNotNull(
                    viewState.client.content.phone,
                    viewState.client.content.mobile
            )
                    .filter { it.isNotEmpty() }
                    .let {
                        when {
                            it.size == 1 ->
                                Observable.just(it[0].toSmsUri().toOptional())

                            // With both numbers set the list has two entries, so the chooser opens
                            // and its pick is turned into an sms URI by QuickMessageNumberMapper.
                            it.size > 1 ->
                                viewModel.contactNumberChooser(
                                        R.string.client_profile_action_message_chooser_title,
                                        it
                                )
                                        .map(QuickMessageNumberMapper)

                            else -> Observable.just(None)
                        }
                    }
}
