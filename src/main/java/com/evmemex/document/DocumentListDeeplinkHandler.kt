/*
 * Turns a navigate deep link whose first path segment names one of four document lists into an
 * action that opens that list. The first callable acts as a filter: it emits Unit only when the
 * URI passes both checks, and otherwise it returns null so the Maybe ends empty. A matching URI
 * then loads the company settings, picks the document type, builds an optional initial sort from
 * the query string and creates the list controller. The result is wrapped in a GoToDeepLinkAction.
 * The settings are only read for the tax year, which is needed only when a sort is requested.
 */
package com.evmemex.document

import android.net.Uri
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.getTaxYear
import io.reactivex.Maybe
import timber.log.Timber
import java.security.InvalidParameterException
import java.util.Date

object DocumentListDeeplinkHandler : NavigateDeepLinkHandler {

    private val settingsDao : SettingsDao by getDI().providerDelegate()

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // matches() needs the whole segment to fit, so "invoice_list" passes but
        // "invoice_list_old" does not. The regex is built again on every call.
        val matchesDocType = "(invoice|estimate|purchase_order|credit_memo)_list"
            .toRegex()

        // A null from fromCallable completes the Maybe without a value. The flatMap below then
        // never runs, so URIs this handler does not accept cause no settings read.
        return Maybe.fromCallable {
            if (uri.isI2GNavigate) {
                val firstPath = uri.firstPathSegment
                if (firstPath != null && firstPath.matches(matchesDocType)) {
                    Unit
                } else {
                    null
                }
            } else {
                null
            }
        }.flatMap {
            // A company switched to from a notification has no settings cached until its start-up
            // fetches them; the list's own sort then reads them again.
            settingsDao
                .getSettings(defaultIfNotFound = true)
                .async()
                .takeSingleResult()
                .flatMapMaybe { settings ->
                    Maybe.fromCallable {
                        // The filter above already limits the segment to these four values. Any
                        // other value would end the Maybe with an InvalidParameterException error
                        // instead of an action.
                        val docType = when (uri.firstPathSegment) {
                            "invoice_list" -> DocumentType.INVOICE
                            "estimate_list" -> DocumentType.ESTIMATE
                            "purchase_order_list" -> DocumentType.PURCHASE_ORDER
                            "credit_memo_list" -> DocumentType.CREDIT_MEMO
                            else -> null
                        } ?: throw InvalidParameterException("Document list of type ${uri.firstPathSegment} is not recognised")

                        val queryParams = uri.safeGetQueryParameters(setOf("sort_by", "sort_order"))
                        val sortKey = queryParams["sort_by"]
                        val orderKey = queryParams["sort_order"]

                        // A sort is built only when both sort_by and sort_order are present. If
                        // either is missing, sort stays null and the controller is created without
                        // an initial sorting.
                        val sort = if(sortKey != null && orderKey != null) {
                            // An unknown or incompatible sort_by, for example sort_by=foo on an
                            // estimate list, is logged and falls back to DOCUMENT_DATE instead of
                            // failing the deep link. The option list includes the paid option.
                            val sortType =
                                DocumentSorting.SortType
                                    .listForDocType(
                                        documentType = docType,
                                        includePaidOption = true
                                    )
                                    .find { sortTypeOption ->
                                        sortTypeOption.sortKey == sortKey
                                    } ?: run {
                                    Timber.e(InvalidParameterException("Sort type $sortKey is not recognised or is not compatible with documentType ${docType.trackingName}"))
                                    DocumentSorting.SortType.DOCUMENT_DATE
                                }

                            // The order is matched against each DaoSort's key. Any other value is
                            // logged and treated as DESC.
                            val sortOrder = when (orderKey) {
                                DaoSort.ASC.key -> {
                                    DaoSort.ASC
                                }
                                DaoSort.DESC.key -> {
                                    DaoSort.DESC
                                }
                                else -> {
                                    Timber.e(InvalidParameterException("Sort order $orderKey is not recognised"))
                                    DaoSort.DESC
                                }
                            }
                            // Only this step uses the loaded settings. The company's tax year
                            // start month and day mark where a tax year begins.
                            val settingTaxYearStart =
                                settings.content.companySettings.taxYearStart
                            // The tax year that contains today's date becomes the list's initial
                            // tax year filter.
                            val taxYear =
                                Date().getTaxYear(
                                    settingTaxYearStart.month,
                                    settingTaxYearStart.day
                                )
                            DocumentSorting(
                                sortType = sortType,
                                sortOrder = sortOrder,
                                taxYearFilter = taxYear
                            )
                        } else {
                            null
                        }

                        // Only invoice lists take a tab. The other three document types pass just
                        // the optional sort.
                        val controller = when (docType) {
                            DocumentType.INVOICE -> {
                                // A missing tab or "unpaid" opens UNPAID, and "paid" opens PAID.
                                // Any other value is logged and also opens UNPAID.
                                val tab = when (val tabParam = uri.safeGetQueryParameter("tab")) {
                                    null -> {
                                        DocumentList.Tabs.UNPAID
                                    }
                                    "unpaid" -> {
                                        DocumentList.Tabs.UNPAID
                                    }
                                    "paid" -> {
                                        DocumentList.Tabs.PAID
                                    }
                                    else -> {
                                        Timber.e(InvalidParameterException("Invoice tab $tabParam is not recognised"))
                                        DocumentList.Tabs.UNPAID
                                    }
                                }
                                DocumentList.Controller.createForInvoices(
                                    selectedTab = tab,
                                    initialSorting = sort
                                )
                            }
                            DocumentType.ESTIMATE -> {
                                DocumentList.Controller.createForEstimates(
                                    initialSorting = sort
                                )
                            }
                            DocumentType.PURCHASE_ORDER -> {
                                DocumentList.Controller.createForPurchaseOrders(
                                    initialSorting = sort
                                )
                            }
                            DocumentType.CREDIT_MEMO -> {
                                DocumentList.Controller.createForCreditMemos(
                                    initialSorting = sort
                                )
                            }
                        }

                        // Invoice and estimate lists open tagged as main_nav_page.
                        // Purchase order and credit memo lists are opened without it.
                        if (docType == DocumentType.INVOICE || docType == DocumentType.ESTIMATE) {
                            // The change handler comes from the URI in both branches, so both
                            // kinds of list open with the transition the link requests.
                            GoToDeepLinkAction(
                                controller = controller,
                                changeHandler = uri.changeHandler,
                                tag = "main_nav_page"
                            )
                        } else {
                            GoToDeepLinkAction(
                                controller = controller,
                                changeHandler = uri.changeHandler
                            )
                        }
                    }
                }
        }
    }
}
