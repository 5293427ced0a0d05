/*
 * Turns one today-document list row into a single stream of document events, one source per
 * tappable control. Each control's clicks map to an event carrying the row's document, and only
 * the card tap also records the row's position.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemTodayDocumentBinding
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

object HomeDocumentEvents : (AdapterItem<HomeItem, out ViewDataBinding>) -> Observable<HomeEvent.DocumentEvent> {
    override fun invoke(adapterItem: AdapterItem<HomeItem, out ViewDataBinding>): Observable<HomeEvent.DocumentEvent> {
        // Both casts throw unless the row holds document data in a today-document binding, so rows
        // should pass HomeTodayDocumentFilter first.
        val item = adapterItem.item as HomeItem.DocumentData
        return (adapterItem.dataBinding as ListItemTodayDocumentBinding).run {
            Observable.mergeArray(
                cardContent.clicks().map {
                    // layoutPosition is read inside the lambda at click time, so it reflects where
                    // the row sits then, not when the stream was built.
                    HomeEvent.DocumentEvent.View(
                        item.document,
                        adapterItem.holder.layoutPosition
                    )
                },
                markAsOptions.clicks().map {
                    HomeEvent.DocumentEvent.MarkPaid(
                        item.document
                    )
                },
                sendResend.clicks().map {
                    HomeEvent.DocumentEvent.Send(
                        item.document
                    )
                },
                clientMenu.clicks().map {
                    HomeEvent.DocumentEvent.ClientMenu(
                        item.document
                    )
                },
            )
        }
    }
}
