/*
 * Routes a chat support type to a single navigation effect for the view.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect
import com.evmemex.payments.i2gmoney.utils.ChatSupportType
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object SupportChatRouter : (ChatSupportType) -> ObservableSource<*> {
    override fun invoke(chatType: ChatSupportType): ObservableSource<*> {
        // The when is used as an expression with no else branch, so every ChatSupportType subtype
        // must be handled here. The Ada chat case forwards its meta fields into the effect, while
        // Zendesk navigation needs no data.
        return when (chatType) {
            is ChatSupportType.AdaChat -> {
                Observable.just(
                    ViewEffect.NavigateToAdaChat(
                        chatType.metaFields
                    )
                )
            }
            is ChatSupportType.Zendesk -> {
                Observable.just(ViewEffect.NavigateToZendesk)
            }
        }
    }
}
