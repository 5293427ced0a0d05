/*
 * Shows a fixed menu with one row per document type, and each row opens an InvoicePrefix
 * controller for that type. The rows do not depend on stored data, so the presenter emits them
 * once through Observable.just instead of loading settings first. The controller passes true to
 * SettingsController and takes its toolbar title from a string resource.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.bindString
import com.evmemex.datastore.model.DocumentType
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.bind
import com.evmemex.settings.types.Screen
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InvoiceNumbering {
    class Controller : SettingsController(true) {
        override val presenter: Presenter = Presenter()

        /**
         * The toolbar title is obtained through the bindString delegate from the invoice numbering
         * string resource.
         */
        override val toolbarTitle: String by bindString(R.string.toolbar_title_invoice_numbering)
    }

    class Presenter : SettingsPresenter() {
        override fun bindSettings(
            viewModel: SettingsViewModel,
            subs: CompositeDisposable
        ) {
            // The four rows appear in this order: invoice, estimate, purchase order and credit
            // memo. Each controllerProvider lambda creates a new InvoicePrefix controller only
            // when it is called, passing its DocumentType to create.
            val settingsItems = Observable.just(
                listOf(
                    Screen(
                        title = StringInfo(R.string.invoice),
                        controllerProvider = {
                            InvoicePrefix.Controller.create(
                                DocumentType.INVOICE
                            )
                        }
                    ),
                    Screen(
                        title = StringInfo(R.string.estimate),
                        controllerProvider = {
                            InvoicePrefix.Controller.create(
                                DocumentType.ESTIMATE
                            )
                        }
                    ),
                    Screen(
                        title = StringInfo(R.string.purchase_order),
                        controllerProvider = {
                            InvoicePrefix.Controller.create(
                                DocumentType.PURCHASE_ORDER
                            )
                        }
                    ),
                    Screen(
                        title = StringInfo(R.string.credit_memo),
                        controllerProvider = {
                            InvoicePrefix.Controller.create(
                                DocumentType.CREDIT_MEMO
                            )
                        }
                    )
                )
            )

            // Observable.just emits this single list and then completes, so render receives the
            // rows exactly once; subs still holds the subscription.
            subs += settingsItems.bind(viewModel.render)
        }
    }
}
